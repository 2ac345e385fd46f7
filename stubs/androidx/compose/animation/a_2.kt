// Compose's AnimatedVisibility as compiled, under the obfuscated names the code calls: the content
// is composed while it is visible. Transitions settle at once, so it shows or leaves at once.
package androidx.compose.animation

import androidx.compose.foundation.layout.layoutNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object a_2 {
    /** AnimatedVisibility(visible, modifier, enter, exit, label, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Any, composer: Composer, changed: Int, defaults: Int
    ) = layoutNode("AnimatedVisibility", modifier ?: Modifier) {
        // A composable lambda (y0.c_2) has several arities, which a cast to one function type refuses.
        if (visible) if (content is y0.c_2) content(s.p_2(null), composer, 0) else (content as (Any?, Any?, Any?) -> Any?)(s.p_2(null), composer, 0)
    }

    /** The same, in a column. */
    @JvmStatic
    fun c(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Any, composer: Composer, changed: Int, defaults: Int
    ) = b(visible, modifier, enter, exit, label, content, composer, changed, defaults)
}
