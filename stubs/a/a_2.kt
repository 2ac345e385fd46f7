// Stand-in for gRPC's ClientCall.Listener under its obfuscated name: J on close with a status, K on each message.
package a

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

abstract class a_2 {
    open fun J(status: rpc.Status) {}

    open fun K(message: Any?) {}

    companion object {
        /** The paywall library's package composable under the same name (its body is not in the first commit): nothing. */
        @JvmStatic
        fun b(onClick: () -> Unit, modifier: Modifier, state: purchases.callbacks.i0_2, content: (Any?, Any?) -> Unit, composer: Composer, changed: Int) = Unit
    }
}
