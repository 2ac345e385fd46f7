// Compose's measuring and placing types under the obfuscated names the compiled code uses.
package z1

typealias m0_2 = androidx.compose.ui.layout.Measurable
typealias x0_2 = androidx.compose.ui.layout.Placeable
typealias w0_2 = androidx.compose.ui.layout.Placeable.PlacementScope
typealias p0_2 = androidx.compose.ui.layout.MeasureScope
typealias o0_2 = androidx.compose.ui.layout.MeasureResult
typealias n0_2 = androidx.compose.ui.layout.MeasurePolicy
