// Kotlin's Result helpers under their obfuscated holder, which R8 shares with Compose's bringIntoView
// and the paywall library's shadow modifier.
package yd

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.properties.ShadowStyle
import ci.m_2

object a_2 {
    /** Throws the exception of a failed result (Result.throwOnFailure). */
    @JvmStatic
    fun O(result: Any?) {
        if (result is m_2) throw result.a
    }

    /** Compose's bringIntoView on a node: nothing is laid out on a screen here, so nothing scrolls. */
    @JvmStatic
    suspend fun M(node: Any?, rect: Any?): Any? = Unit

    /** A failed result holding [exception] (createFailure). */
    @JvmStatic
    fun p(exception: Throwable): Any = m_2(exception)

    /** A v2 paywall composable (its body is not in the first commit): nothing. */
    @JvmStatic
    fun c(state: app.paywall.state.PaywallState, onClick: (Any?, Any?) -> Unit, modifier: Modifier, environment: app.paywall.environment.ComponentEnvironment, composer: Composer, changed: Int) = Unit

    /** A v2 paywall's wrapper around [content], which it composes. */
    @JvmStatic
    fun d(state: app.paywall.state.PaywallState, modifier: androidx.compose.ui.Modifier, hasFirstAction: Boolean, hasSecondAction: Boolean, content: y0.c_2, composer: Composer, changed: Int, defaults: Int) {
        content.invoke(composer, 0)
    }

    @JvmStatic
    fun j(modifier: androidx.compose.ui.Modifier, shadow: ShadowStyle, shape: androidx.compose.ui.graphics.Shape) =
        app.shadow.ShadowModifiers.shadow(modifier, shadow, shape)
}
