// Compose's window insets under the obfuscated names the compiled code uses, and two insets taken
// together. Which combination it is no caller settles; the larger inset of each is taken.
package z

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density

typealias d1_2 = WindowInsets

class b0_2(@JvmField val a: WindowInsets, @JvmField val b: WindowInsets) : WindowInsets {
    override fun getTop(density: Density) = maxOf(a.getTop(density), b.getTop(density))
}
