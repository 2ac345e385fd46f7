// Stand-in for Compose's platform text input contract: the service a text field asks to start and
// stop input, show the keyboard and follow its value and layout; the edit commands, options and
// offset mapping it passes on.
package androidx.compose.ui.text.input

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.text.TextLayoutResult

/** A change the input method asks of the text. */
interface EditCommand

/** The keyboard's options: whether it is single line and its action. */
data class ImeOptions(val singleLine: Boolean = false, val imeAction: ImeAction = ImeAction(0))

/** Offsets of the text as shown against those of the value. */
interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int
    fun transformedToOriginal(offset: Int): Int
}

interface PlatformTextInputService {
    fun startInput()
    fun startInput(
        value: TextFieldValue,
        imeOptions: ImeOptions,
        onEditCommand: (List<EditCommand>) -> Unit,
        onImeActionPerformed: (ImeAction) -> Unit
    )
    fun stopInput()
    fun showSoftwareKeyboard()
    fun hideSoftwareKeyboard()
    fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue)
    fun notifyFocusedRect(rect: Rect)
    fun updateTextLayoutResult(
        textFieldValue: TextFieldValue,
        offsetMapping: OffsetMapping,
        textLayoutResult: TextLayoutResult,
        textFieldToRootTransform: (Matrix) -> Unit,
        innerTextFieldBounds: Rect,
        decorationBoxBounds: Rect
    )
}
