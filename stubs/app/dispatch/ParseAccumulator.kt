// One name that the code gives several holders (R8 merged them): Firestore's user data parse
// accumulator (its source: 1 merge, 2 set, 3 update, 4 argument, 5 array argument; the field mask
// and transforms it collects), a stream's callbacks ([stream]), and Compose's lazy layout key map
// over a range of items (the key of each item in the range, its interval's key or a default one,
// and the index of each key).
package app.dispatch

import a0.h_2

class ParseAccumulator : a1.h0_2 {
    @JvmField
    val source: Int

    @JvmField
    val fieldMask: Any?

    @JvmField
    val fieldTransforms: Any?

    @JvmField
    var stream: Any? = null

    private val keys = HashMap<Any?, Int>()
    private val byIndex = HashMap<Int, Any?>()

    constructor(source: Int, capacity: Int) {
        this.source = source
        fieldMask = HashSet<Any?>()
        fieldTransforms = ArrayList<Any?>(capacity)
    }

    constructor(range: IntRange, content: h_2) {
        source = 0
        fieldMask = null
        fieldTransforms = null
        for (index in range) {
            if (index >= content.f.b) break
            val interval = content.f.i(index)
            val key = interval.c.key?.invoke(index - interval.a) ?: content.G(index)
            keys[key] = index
            byIndex[index] = key
        }
    }

    override fun k(index: Int): Any? = byIndex[index]
    override fun a(key: Any): Int = keys[key] ?: -1
}
