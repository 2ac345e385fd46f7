// The paywall library's shadow modifier under the name a component's presenter calls it.
package backgrounds

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object BackgroundBox {
    @JvmStatic
    fun applyBackground(modifier: Modifier, shadow: properties.ColorSource, shape: Shape) = app.shadow.ShadowModifiers.shadow(modifier, shadow, shape)
}
