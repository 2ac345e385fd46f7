// Compose's MeasureScope under the name the code uses.
package scope

typealias LayoutScope = androidx.compose.ui.layout.MeasureScope
