// Compose foundation's legacy text input pieces under the names the code uses: the text input
// modifier node, the editor adapter a session runs on, and the input connections it keeps.
package app.input

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/** The node of a text field that asks for input; [runInputSession] runs an adapter until cancelled. */
open class LegacyTextInputNode(val view: View) : androidx.compose.ui.Modifier.Node() {
    var layoutCoordinates: LayoutCoordinates? = null

    /** The field's state and its selection manager, which an input request is started with. */
    var primary: Any? = null
    var secondary: Any? = null

    val coroutineScope: CoroutineScope get() = v0()

    suspend fun establishTextInputSession(block: suspend () -> Any?): Any? = block()

    suspend fun runInputSession(initializeRequest: ((LegacyTextInputAdapter) -> Unit)?, service: Any?): Nothing {
        initializeRequest?.invoke(LegacyTextInputAdapter(view))
        awaitCancellation()
    }
}

/** An input connection's session: its value, whether it is active, and extracted text monitoring. */
class InputTextSession(var state: TextFieldValue) {
    var active = true
    var extractedTextMonitorMode = false
    var extractedTextToken = 0
}

class LegacyTextInputAdapter(val view: View) {
    var state = TextFieldValue(androidx.compose.ui.text.AnnotatedString(""), TextRange(0, 0))
    val sessions = ArrayList<WeakReference<InputTextSession>>()
    var focusedRect: Rect? = null

    /** The input method manager of [view]. */
    class ImmHolder(val view: View) {
        fun get(): InputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    val inputMethodManager = ImmHolder(view)

    /** What the cursor anchor info is built from, written under [lock]. */
    class CursorAnchorInfoTracker {
        val lock = Any()
        var textFieldValue: TextFieldValue? = null
        var offsetMapping: OffsetMapping? = null
        var textLayoutResult: TextLayoutResult? = null
        var innerTextFieldBounds: androidx.compose.ui.geometry.Rect? = null
        var decorationBoxBounds: androidx.compose.ui.geometry.Rect? = null
        var monitorEnabled = false
        var immediateUpdateRequested = false
        var updates = 0
            private set

        fun updateCursorAnchorInfo() {
            immediateUpdateRequested = false
            updates++
        }
    }

    val cursorAnchorInfoTracker = CursorAnchorInfoTracker()

    /** Starts input with [value]: the adapter takes it as its state. */
    fun startInput(value: TextFieldValue, service: Any?, imeOptions: Any?, onEditCommand: Any?, onImeActionPerformed: Any?) {
        state = value
    }
}
