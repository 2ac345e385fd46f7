// Stand-in for Compose's text field value: the text, its selection and the composing region.
package androidx.compose.ui.text.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

data class TextFieldValue(
    /** The text, as compiled code reads it. */
    @JvmField val a: AnnotatedString,
    val selection: TextRange,
    val composition: TextRange? = null,
) {
    val text: String get() = a.text

    /** The annotated text, under its readable name. */
    val annotatedText: AnnotatedString get() = a

    /** The selection packed, as compiled code reads it. */
    val b: Long get() = selection.packed
}
