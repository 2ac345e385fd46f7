// Kotlin's Result helpers under their obfuscated holder, which R8 shares with Compose's bringIntoView
// and the paywall library's shadow modifier.
package yd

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

    @JvmStatic
    fun j(modifier: androidx.compose.ui.Modifier, shadow: me.i_2, shape: androidx.compose.ui.graphics.Shape) =
        app.shadow.ShadowModifiers.shadow(modifier, shadow, shape)
}
