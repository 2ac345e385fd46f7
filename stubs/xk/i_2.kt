// One holder name that R8 gave statics of several libraries: Compose's clip modifier, Kotlin's
// CoroutineContext.plus, the purchases plug-in's customer info map and the paywall library's
// intro-offer eligibility of a legacy template's package and its background modifiers, as the
// compiled code calls them.
package xk

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.record
import me.Fill
import styles.ColorStyles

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

    /** A component's background in its shape. */
    @JvmStatic
    fun q(modifier: Modifier, background: Fill, shape: Shape) = app.decoration.BackgroundModifiers.background(modifier, background as app.properties.BackgroundStyle, shape)

    /** A component's plain colour background in its shape (recorded, as nothing is drawn). */
    @JvmStatic
    fun p(modifier: Modifier, color: ColorStyles, shape: Shape) = modifier.record("background", color.light, shape)

    @JvmStatic
    fun G(pkg: hf.PackageInfo) = pkg.introEligibility

    /** The paywall's component view of [style] (its body is not in the first commit): nothing. */
    @JvmStatic
    fun c(style: qe.ComponentStyle, state: app.paywall.state.PaywallState, onClick: Function2<*, *, *>, modifier: Modifier, onDismiss: Any?, composer: Composer, changed: Int, defaults: Int) = Unit
}
