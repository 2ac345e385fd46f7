// Compose's text field cursor under the names the code uses in this package: its default thickness,
// and the field's text layout, whose paragraphs give the bounds of a character.
package app.paywall2

object Dimens {
    /** In dp. */
    const val Default = 2f
}

fun interface LayoutResultHolder {
    fun layoutResult(): LayoutResult?

    interface LayoutResult {
        val multiParagraph: Paragraphs

        fun interface Paragraphs {
            fun boundingBox(offset: Int): androidx.compose.ui.geometry.Rect
        }
    }
}
