// Two of Compose's window insets taken together, under the obfuscated name the compiled code uses.
// Which combination it is no caller settles; the larger inset of each is taken.
package z

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density

class b0_2(@JvmField val a: WindowInsets, @JvmField val b: WindowInsets) : WindowInsets {
    override fun getTop(density: Density) = maxOf(a.getTop(density), b.getTop(density))
}
