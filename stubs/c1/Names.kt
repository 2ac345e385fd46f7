// Compose's Alignment, Color and Modifier under the names the code uses in this package.
package c1

typealias Alignment = androidx.compose.ui.Alignment
typealias Color = androidx.compose.ui.graphics.Color
typealias Modifier = androidx.compose.ui.Modifier
