// Compose's FontStyle under another name the code uses in this package.
package app.bridge2

typealias FontStyle = androidx.compose.ui.text.font.FontStyle
