// Compose's text field selection pieces under the obfuscated names the compiled code uses: which
// handle shows, the state holding it and the action run on the D-pad centre key ([c]), and
// whether a key event is of a key code ([r0_2.k]).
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
}
