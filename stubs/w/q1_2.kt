// Compose's gesture detection block under the obfuscated name the compiled code uses (kind 1): it
// reads pointer events, and none come here.
package w

class q1_2(arity: Int, completion: Any?, @JvmField val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?): Unit = kotlinx.coroutines.awaitCancellation()
}

/** A scrollable node: [C] holds its fling behavior's decay ([C.a]), rebuilt when the density changes. */
open class b1_2 : androidx.compose.ui.Modifier.Node() {
    @JvmField
    val C = Fling(null)

    class Fling(@JvmField var a: Any?)
}
