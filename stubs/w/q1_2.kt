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

/** A scrollable node's semantics scroll by (x, y), launched in its scope; nothing is laid out to scroll here. */
class a1_2(@JvmField val node: b1_2, @JvmField val x: Float, @JvmField val y: Float, completion: Any?) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = Unit
}

/** What a lazy layout's item lambda is given first; no member of it is read. */
interface r0_2

/**
 * The scrolling logic as a scroll by a delta uses it: a float delta reversed for the layout
 * direction ([c]) and made an offset ([g]), an offset reversed ([f]) and made a float ([c]), and
 * a nested scroll by an offset ([a]: nothing is laid out to scroll here, so nothing is consumed).
 */
interface i1_2 {
    fun c(delta: Float): Float
    fun g(delta: Float): Long
    fun f(offset: Long): Long
    fun c(offset: Long): Float

    companion object {
        @JvmStatic
        fun a(target: Any?, source: Any?, offset: Long, defaults: Int): Long = 0L
    }
}

/** A scroll scope: its target ([a]), whose [Target.h] is the scroll source. */
interface g1_2 {
    val a: Target

    interface Target {
        val h: Any?
    }
}
