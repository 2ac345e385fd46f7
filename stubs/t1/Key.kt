// Compose's key events under the obfuscated names the compiled code uses: the Android event,
// boxed ([b_2.a]), and its type (1 key up, 2 key down, 0 otherwise).
package t1

import android.view.KeyEvent

class b_2(@JvmField val a: KeyEvent) {
    /** The Android event, under its readable name. */
    val nativeEvent: KeyEvent get() = a
}

object c_2 {
    @JvmStatic
    fun K(event: KeyEvent) = when (event.action) {
        KeyEvent.ACTION_UP -> 1
        KeyEvent.ACTION_DOWN -> 2
        else -> 0
    }
}
