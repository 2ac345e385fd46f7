// Compose's measuring types under the names the code uses in this package.
package measure

typealias Measurable = androidx.compose.ui.layout.Measurable
typealias MeasureScope = androidx.compose.ui.layout.MeasureScope
