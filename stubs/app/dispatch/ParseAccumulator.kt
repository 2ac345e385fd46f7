// Compose's lazy layout key map over a range of items under the name the code uses: the key of each
// item in [range] (its interval's key, or a default one) and the index of each key.
package app.dispatch

import a0.h_2

class ParseAccumulator(val range: IntRange, val content: h_2) : a1.h0_2 {
    private val keys = HashMap<Any?, Int>()
    private val byIndex = HashMap<Int, Any?>()

    init {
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
