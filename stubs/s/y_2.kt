// Compose's enter and exit transitions under the obfuscated names the compiled code calls: fades
// with their spec, and vertical expansion and shrinking with their defaults.
package s

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.AnimationSpec

object y_2 {
    /** fadeIn(spec) and fadeOut(spec). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(spec: Any?, defaults: Int) = EnterTransition(spec as AnimationSpec<Float>?)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(spec: Any?, defaults: Int) = ExitTransition(spec as AnimationSpec<Float>?)

    /** expandVertically() and shrinkVertically(). */
    @JvmStatic
    fun a(defaults: Int) = EnterTransition(null, "expandVertically")

    @JvmStatic
    fun e(defaults: Int) = ExitTransition(null, "shrinkVertically")
}
