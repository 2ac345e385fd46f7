// Compose's suspending pointer input under the obfuscated names the compiled code uses: the
// pointer input scope, the node that runs its handler ([q], or its own [invoke] within [r]), and
// awaiting pointer events ([H0]). Nothing points here, so no event ever comes: a block awaiting
// one waits until it is cancelled.
package v1

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

interface v_2

open class f0_2 : androidx.compose.ui.Modifier.Node(), v_2 {
    @JvmField
    var q: Any? = null

    @JvmField
    val r: Any? = this

    open suspend fun invoke(): Unit = kotlinx.coroutines.awaitCancellation()

    /** awaitPointerEventScope(block), as compiled: it suspends until an event comes, and none does. */
    fun H0(block: Any?, continuation: Any?): Any? = COROUTINE_SUSPENDED
}
