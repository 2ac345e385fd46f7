// One holder name that R8 gave statics of several libraries: Compose's clip modifier, Kotlin's
// CoroutineContext.plus, the purchases plug-in's customer info map and the paywall library's
// intro-offer eligibility of a legacy template's package, as the compiled code calls them.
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

    /** The intro-offer eligibility of a legacy template's package. */
    @JvmStatic
    fun G(pkg: app.template.PackageState) = pkg.introEligibility
}
