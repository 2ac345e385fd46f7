// Compose's PointerIcon under the obfuscated name the code uses: what a pointer shows over a node.
package purchases.internal

interface o_2

/** The purchases SDK core's holder of a pending task, which an error cancels. */
interface CoroutineScopeHolder {
    var pendingTask: PendingTask?
}

fun interface PendingTask {
    fun cancel(cause: Throwable)
}
