// Compose's PointerIcon: what a pointer shows over a node.
package purchases.internal

import androidx.compose.ui.Modifier

interface PointerIcon

/** The purchases SDK core's holder of a pending task, which an error cancels. */
interface CoroutineScopeHolder {
    var pendingTask: PendingTask?
}

fun interface PendingTask {
    fun cancel(cause: Throwable)
}

/** Compose's handler that a node is handed to (ActionTask 0); no caller settles more of it. */
fun interface ResultHandler {
    fun handle(node: Modifier.Node)
}
