// Stand-in for Compose's text alignment, by its code.
package androidx.compose.ui.text.style

@JvmInline
value class TextAlign(val value: Int) {
    companion object {
        val Center = TextAlign(3)
        val Unspecified = TextAlign(Int.MIN_VALUE)
    }
}
