// emoji2's EditText helper as the merged DataHolder uses it: the helper made for an EditText
// (EditTextHelper), its internal part (ListCallback) with the text watcher that keeps the
// enabled state (EnabledStateHolder: enabled, the init callback it waits on, its view), and the
// key listener wrapper that handles emoji deletion keys by handing on to the wrapped listener.
package textinput

import android.text.Editable
import android.text.TextWatcher
import android.text.method.KeyListener
import widget.InputTextView

class EditTextHelper(textView: InputTextView) {
    @JvmField
    val helper = ListCallback(textView)
}

class ListCallback(textView: InputTextView) {
    @JvmField
    val stateHolder = EnabledStateHolder(textView)

    init {
        textView.addTextChangedListener(stateHolder)
    }
}

class EnabledStateHolder(@JvmField val view: InputTextView) : TextWatcher {
    @JvmField
    var enabled = true

    @JvmField
    var initCallback: Any? = null

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(text: Editable?) = Unit

    companion object {
        /** Once emoji2 has loaded (load state 1), the view's text is processed again: here, set anew. */
        @JvmStatic
        fun refresh(view: InputTextView, loadState: Int) {
            if (loadState == 1) view.text = view.text
        }
    }
}

class KeyListenerWrapper(private val listener: KeyListener) : KeyListener by listener
