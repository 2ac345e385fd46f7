// Compose's clip modifier under the obfuscated holder the compiled code calls.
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
}
