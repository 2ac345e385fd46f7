// Compose's FontWeight under the name the code uses in this package.
package app.bridge2

typealias FontWeight = androidx.compose.ui.text.font.FontWeight
