// Compose's text field selection pieces under the obfuscated names the compiled code uses: which
// handle shows, the state holding it and the action run on the D-pad centre key ([c]), whether a
// key event is of a key code ([r0_2.k]), and the text field's box and handles.
package g0

enum class k0_2 { None, Selection, Cursor }

class v0_2 {
    var handleState = k0_2.None

    @JvmField
    var c: c2.u1_2? = null

    fun a() = handleState
}

object r0_2 {
    @JvmStatic
    fun k(keyCode: Int, event: android.view.KeyEvent) = event.keyCode == keyCode

    /** A text field's root box: [content] composed as the field. */
    @JvmStatic
    fun c(state: k0.f0_2, content: y0.c_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        androidx.compose.foundation.layout.layoutNode("TextField", androidx.compose.ui.Modifier) { content.invoke(composer, 0) }
    }

    /** A text field's selection handles: shown only while it has focus and a selection, so none here. */
    @JvmStatic
    fun g(state: k0.f0_2, composer: androidx.compose.runtime.Composer, changed: Int) = Unit
}
