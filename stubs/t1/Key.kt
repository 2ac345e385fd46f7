// Compose's key events under the obfuscated names the compiled code uses: the Android event,
// boxed ([b_2.a]), and its type (1 key up, 2 key down, 0 otherwise). R8 put a composable of two
// texts (c_2.a, whose identity no caller settles: it shows both, in a column with its modifier) in
// the same holder.
package t1

import android.view.KeyEvent
import androidx.compose.runtime.Composer

class b_2(@JvmField val a: KeyEvent) {
    /** The Android event, under its readable name. */
    val nativeEvent: KeyEvent get() = a
}

object c_2 {
    @JvmStatic
    fun a(first: String, second: String, modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) =
        androidx.compose.foundation.layout.Column(modifier) {
            listOf(first, second).forEach { composer.emit(androidx.compose.runtime.Node("Text").apply { text = it }) }
        }

    @JvmStatic
    fun K(event: KeyEvent) = when (event.action) {
        KeyEvent.ACTION_UP -> 1
        KeyEvent.ACTION_DOWN -> 2
        else -> 0
    }
}
