// Compose's gesture detection block under the obfuscated name the compiled code uses (kind 1): it
// reads pointer events, and none come here.
package w

class q1_2(arity: Int, completion: Any?, @JvmField val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?): Unit = kotlinx.coroutines.awaitCancellation()
}
