// Compose functions and a cached icon under the obfuscated holder the compiled code uses.
package nj

import androidx.compose.runtime.Composer

object h_2 {
    /** The cached Filled.Close icon, built on first use. */
    @JvmField
    var a_5: p1.f? = null

    /** addPointerInputChange: the tracker takes the change's position. */
    @JvmStatic
    fun p(tracker: w1.c_2, change: v1.s_2) {
        tracker.positions.add(change.c)
    }

    /** The paywall's options wrapper: it composes the paywall's content (its dismiss button and close action show nothing here). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(content: Any?, shouldDisplayDismissButton: Boolean, onClose: () -> Any?, composer: Composer, changed: Int) {
        (content as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0)
    }

    /** A legacy paywall's sheet (its body is not in the first commit): nothing. */
    @JvmStatic
    fun f(sheet: app.paywall.PaywallSheet, value: zd.n_2, onDismiss: Function0<*>, composer: Composer, changed: Int) = Unit

    /** kotlinx.serialization's put of a string into a JSON object being built. */
    @JvmStatic
    fun J(builder: qj.z_2, key: String, value: String?) = builder.put(key, kotlinx.serialization.json.JsonPrimitive(value))

    /** kotlinx.serialization's putJsonArray: [action] fills the array. */
    @JvmStatic
    fun K(builder: qj.z_2, key: String, action: (Any?) -> Any?) = builder.put(key, json.JsonArrayWriter().also { action(it) }.build())
}
