// Compose's layout direction and its composition local under the names the code uses in this
// package.
package paywall.ui.internal

typealias DirectionValue = androidx.compose.ui.unit.LayoutDirection

object LayoutDirectionLocal {
    @JvmField
    val key = locals.CompositionLocals.localLayoutDirection
}
