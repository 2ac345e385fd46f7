// Compose's composition locals under the names the code uses in this package, and the view
// configuration one of them gives.
package locals

import androidx.compose.runtime.staticCompositionLocalOf

class ViewSettings(private val maximumFling: Float = 8000f) {
    fun maximumFlingVelocity() = maximumFling
}

object CompositionLocals {
    @JvmField
    val viewConfiguration = staticCompositionLocalOf { ViewSettings() }

    @JvmField
    val localDensity = androidx.compose.ui.platform.LocalDensity

    @JvmField
    val localLayoutDirection = staticCompositionLocalOf { androidx.compose.ui.unit.LayoutDirection.Ltr }

    @JvmField
    val localFontFamilyResolver = staticCompositionLocalOf<Any?> { font.FontResolverImpl() }
}
