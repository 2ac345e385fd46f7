// One holder name that R8 gave statics of several libraries: Compose's clip modifier, Kotlin's
// CoroutineContext.plus and lazy, and the purchases plug-in's customer info map, as the compiled code calls them.
package xk

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object i_2 {
    /** clip(shape) */
    @JvmStatic
    fun s(modifier: Modifier, shape: Shape) = modifier.clip(shape)

    /** The purchases plug-in's map of a customer info, as Dart gets it. */
    @JvmStatic
    fun T(customerInfo: purchases.CustomerInfo): Map<String, Any?> = conversions.Lists.map(customerInfo)

    /** Kotlin's CoroutineContext.plus, under the same holder name. */
    @JvmStatic
    fun k0(context: kotlin.coroutines.CoroutineContext, other: kotlin.coroutines.CoroutineContext) = context + other

    /** Kotlin's lazy(initializer), under the same holder name. */
    @JvmStatic
    fun R(initializer: () -> Any?) = ci.p_2(initializer)
}
