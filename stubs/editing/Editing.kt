// Compose's text editing under the names the code uses in this package: the command that commits
// text with the cursor placed after it, and a text field value copied with another text and
// selection (copy; [mask] 4 keeps the composition, which the stand-in's values do not have).
package editing

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

data class CommitText(val text: String, val newCursorPosition: Int)

object FieldValue {
    @JvmStatic
    fun copyOf(value: TextFieldValue, text: String, selection: TextRange, mask: Int) =
        TextFieldValue(AnnotatedString(text), selection, value.composition)
}
