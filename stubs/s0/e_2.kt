// Compose's MutableVector under the obfuscated name the compiled code uses: the entries [a], of
// which the first [c] are in use; and its list view (b_2), whose [b_2.a] is the vector.
package s0

@Suppress("UNCHECKED_CAST")
class e_2(entries: Array<out Any?> = arrayOfNulls(16)) {
    @JvmField
    var a: Array<Any?> = entries as Array<Any?>

    @JvmField
    var c = 0

    /** add (b and c) */
    fun b(element: Any?) {
        if (c == a.size) a = a.copyOf(c * 2 + 1)
        a[c++] = element
    }

    fun c(element: Any?) = b(element)

    /** removeAt */
    fun l(index: Int): Any? {
        val removed = a[index]
        System.arraycopy(a, index + 1, a, index, c - index - 1)
        a[--c] = null
        return removed
    }

    /** clear */
    fun h() {
        a.fill(null, 0, c)
        c = 0
    }
}

class b_2(@JvmField val a: e_2)
