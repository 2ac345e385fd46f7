// Compose's legacy text field key input under the names the code uses in this package: what a
// key event is handled against (the field's value and its selection state, whether it is editable,
// the dead key combiner, the key mapping, the text layout, where edits go and the undo history),
// and a key command applied to a prepared selection. The stand-in's fields take no key commands,
// so a command leaves the selection and text as they are. The cursor reads a value's selection, the
// offset mapping and the text layout.
package textinput

import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Ref

interface KeyInputHandler {
    val selectionState: SelectionState
    val editable: Boolean
    val deadKeyCombiner: DeadKeyCombiner
    val keyMapping: KeyMapping
    val value: TextFieldValue
    val offsetMapping: s2.q_2
    val textState: TextState
    val onValueChange: (Any?) -> Any?
    val editHistory: EditHistory?

    fun applyCommands(commands: List<*>)

    interface SelectionState {
        var savedPosition: Any?
    }

    interface DeadKeyCombiner {
        var pendingDeadChar: Int?
    }

    fun interface KeyMapping {
        /** The command a key event maps to; 0 for none. */
        fun commandFor(event: android.view.KeyEvent): Int
    }

    fun interface TextState {
        fun layout(): Any?
    }

    interface EditHistory {
        var pendingSnapshot: Boolean
    }
}

class CommandAction(@JvmField val command: Int, @JvmField val handler: KeyInputHandler, @JvmField val consumed: Ref.BooleanRef) :
    (Any?) -> Any? {
    override fun invoke(selection: Any?): Any? = Unit
}

/** A text field's value as the cursor reads it: its selection, packed (start high, end low). */
interface SelectionOffset {
    val selection: Long
}

/** The layout of a text field's text; no member of it is read. */
interface LayoutInfo

/** OffsetMapping's originalToTransformed. */
fun interface TextLayoutMeasurer {
    fun mapOffset(offset: Int): Int
}

/**
 * The text input commands a Compose host view folds on the next frame: the input method's manager,
 * view and keyboard, the frame callback waiting, the commands (a vector: [Commands.content],
 * [Commands.size]) and the view.
 */
interface InputCommandProcessor {
    val inputMethod: InputMethod
    var frameCallback: Any?
    val commands: Commands
    val view: android.view.View

    interface InputMethod {
        val managerLazy: Lazy<*>
        val view: android.view.View
        val keyboard: controllers.KeyboardHolder
    }

    interface Commands {
        val content: Array<Any?>
        val size: Int
        fun clear()
    }
}

enum class TextInputCommand { StartInput, StopInput, ShowKeyboard, HideKeyboard }

/** A text field value as a value change handler reads it: its annotated text. */
typealias TextValue = androidx.compose.ui.text.input.TextFieldValue

/** Imported by a merged lambda whose body reads nothing of them. */
interface InputSession
interface OffsetMapping
