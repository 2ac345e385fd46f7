// Compose's text nodes under the names the code uses in this package: each can show a
// substitution of its text, which clearing asks for the node to be read, measured and drawn again.
package app.text

open class BytesList : androidx.compose.ui.Modifier.Node() {
    var substitution: Any? = null
}

open class XSelfScheme : androidx.compose.ui.Modifier.Node() {
    var substitution: Any? = null
}
