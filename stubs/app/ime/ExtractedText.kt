// Compose's TextFieldValue.toExtractedText under the name the legacy text input session imports:
// the whole text with its selection, single-line unless it holds a line break.
package app.ime

import android.view.inputmethod.ExtractedText
import androidx.compose.ui.text.input.TextFieldValue

fun TextFieldValue.toExtractedText(): ExtractedText {
    val extracted = ExtractedText()
    extracted.text = text
    extracted.startOffset = 0
    extracted.partialEndOffset = text.length
    extracted.partialStartOffset = -1
    extracted.selectionStart = selection.min
    extracted.selectionEnd = selection.max
    extracted.flags = if ('\n' in text) 0 else ExtractedText.FLAG_SINGLE_LINE
    return extracted
}
