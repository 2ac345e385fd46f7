// Compose's modifier local manager under the name the code uses: the keys and nodes inserted and
// removed since the last flush, whose consumers are then invalidated.
package app.lambdas

import androidx.compose.ui.Modifier
import app.nodes.CompatNode
import collection.GrowableArray

class LocalsManager {
    val insertedKeys = GrowableArray<Any?>(arrayOfNulls(16))
    val insertedNodes = GrowableArray<Any?>(arrayOfNulls(16))
    val removedKeys = GrowableArray<Any?>(arrayOfNulls(16))
    val removedOwners = GrowableArray<Any?>(arrayOfNulls(16))

    /** Whether a flush is pending. */
    var invalidated = false

    companion object {
        /** Adds to [toUpdate] the nodes from [node] on that consume [key]: here, [node] itself when it is a compat node. */
        @JvmStatic
        fun invalidateConsumers(node: Modifier.Node, key: FunctionHolder, toUpdate: MutableSet<CompatNode>) {
            if (node is CompatNode) toUpdate.add(node)
        }
    }
}
