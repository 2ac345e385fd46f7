// Compose's TextStyle under the name the code uses in this package.
package text

typealias TextStyle = androidx.compose.ui.text.TextStyle
