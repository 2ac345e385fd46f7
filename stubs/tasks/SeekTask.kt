// Compose's transition seeking coroutine under the name the code uses: it would move the node's
// transition as it is sought; transitions settle at once here, so it has nothing to wait for.
package tasks

class SeekTask(val node: transition.TransitionNode, completion: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) = Unit
}
