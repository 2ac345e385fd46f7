// Compose's lazy list internals under the obfuscated names the compiled code uses: the list's
// content as intervals of items, and the list state's pinned items.
package a0


/** LazyListIntervalContent: running [content] on it adds the list's items, interval by interval. */
class h_2(content: (Any?) -> Unit) {
    /** The intervals, in order. */
    @JvmField
    val f = IntervalList()

    init {
        content(this)
    }

    /** items(count, key, contentType, itemContent): [itemContent] is a composable of the item scope and the index. */
    fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) =
        f.add(count, LazyListInterval(key, contentType, itemContent))

    fun F() = f

    /** The key of an item that gives none: its index. */
    fun G(index: Int): Any = DefaultKey(index)

    data class DefaultKey(val index: Int)
}

class LazyListInterval(val key: ((Int) -> Any)?, val type: (Int) -> Any?, val item: Any)

/** One interval: its first index [a], its size [b] and its items [c]. */
class Interval(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: LazyListInterval)

/** The intervals of a list; [b] is the number of items in all of them. */
class IntervalList {
    private val intervals = ArrayList<Interval>()

    @JvmField
    var b = 0

    fun add(size: Int, value: LazyListInterval) {
        if (size == 0) return
        intervals.add(Interval(b, size, value))
        b += size
    }

    /** The interval holding [index]. */
    fun i(index: Int): Interval = intervals.firstOrNull { index >= it.a && index < it.a + it.b }
        ?: throw IndexOutOfBoundsException("Index $index, size $b")
}

/** LazyListState: [q] holds the items pinned so that they stay composed. */
class b0_2 {
    @JvmField
    val q = ArrayList<Any?>()
}

/** The intervals' holder that the item provider keeps; nothing reads it. */
interface c_2

/** The scope an item's content is composed in. */
object LazyItemScopeInstance : androidx.compose.foundation.lazy.LazyItemScope
