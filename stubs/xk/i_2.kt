// One holder name that R8 gave statics of two libraries: Compose's clip modifier and Kotlin's
// CoroutineContext.plus, as the compiled code calls them.
package xk

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object i_2 {
    /** clip(shape) */
    @JvmStatic
    fun s(modifier: Modifier, shape: Shape) = modifier.clip(shape)

    /** Kotlin's CoroutineContext.plus, under the same holder name. */
    @JvmStatic
    fun k0(context: kotlin.coroutines.CoroutineContext, other: kotlin.coroutines.CoroutineContext) = context + other
}
