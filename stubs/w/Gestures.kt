// Compose's gesture pieces under the obfuscated names the compiled code uses: the orientation of a
// drag or a pager, a drag's delta event, and the draggable node, which queues the events it
// accepts ([r] decides) on its channel ([u_3]) for the coroutine that handles them ([w_3]: started).
package w

enum class n0_2 { Vertical, Horizontal }

/** DragEvent.DragDelta: the packed offset moved by. */
class r_2(@JvmField val a: Long)

open class g0_2(@JvmField var r: (Any?) -> Any?) : androidx.compose.ui.Modifier.Node() {
    @JvmField
    var w_3 = false

    @JvmField
    var u_3: dj.c_2? = null

    /** The drag events handled, in order. */
    val handled = ArrayList<Any?>()
}

/** Handles [node]'s queued drag events until cancelled: each is taken from the channel in turn. */
class f0_2(@JvmField val node: g0_2, completion: Any?) : suspend (bj.d0_2) -> Unit {
    override suspend fun invoke(scope: bj.d0_2) {
        val channel = node.u_3 ?: return
        while (true) node.handled.add(channel.receive())
    }
}
