// Compose's legacy text field state under the obfuscated name the compiled code uses: whether it
// has focus ([h]), its value ([j]), whether it is editable ([j] the state), its layout ([d]), the
// clipboard ([f_3]) and its handle state ([e] sets it).
package k0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

class f0_2(var value: TextFieldValue) {
    @JvmField
    val j: MutableState<Any?> = mutableStateOf(true)

    @JvmField
    var d: Layout? = null

    @JvmField
    var f_3: Any? = null

    var hasFocus = false
    var handleState: Any? = null
        private set

    fun h() = hasFocus
    fun j() = value

    fun e(state: Any?) {
        handleState = state
    }

    /** The text's layout; [d] gives its result. */
    interface Layout {
        fun d(): Any?
    }
}

/**
 * A context menu item's action on a text field, then the menu closes: 0 cuts, 1 copies, 2 pastes
 * and 3 selects all, through the field's clipboard ([f0_2.f_3]).
 */
class i0_2(@JvmField val menu: app.menu.ContextMenuState, @JvmField val state: f0_2, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        val value = state.value
        val selection = value.selection
        val clipboard = (state.f_3 as? c2.j)?.a
        fun replaceSelection(with: String) {
            val text = value.text.replaceRange(selection.min, selection.max, with)
            val cursor = selection.min + with.length
            state.value = TextFieldValue(androidx.compose.ui.text.AnnotatedString(text), androidx.compose.ui.text.TextRange(cursor, cursor))
        }
        when (kind) {
            0, 1 -> {
                clipboard?.setPrimaryClip(android.content.ClipData.newPlainText("", value.text.substring(selection.min, selection.max)))
                if (kind == 0) replaceSelection("")
            }
            2 -> clipboard?.primaryClip?.getItemAt(0)?.text?.let { replaceSelection(it.toString()) }
            else -> state.value = value.copy(selection = androidx.compose.ui.text.TextRange(0, value.text.length))
        }
        menu.a.value = app.menu.UiConfigSentinel
    }
}
