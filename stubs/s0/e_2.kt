// Compose's MutableVector under the obfuscated name the compiled code uses: the entries [a], of
// which the first [c] are in use.
package s0

class e_2(@JvmField var a: Array<Any?> = arrayOfNulls(16)) {
    @JvmField
    var c = 0

    /** add */
    fun b(element: Any?) {
        if (c == a.size) a = a.copyOf(c * 2 + 1)
        a[c++] = element
    }

    /** clear */
    fun h() {
        a.fill(null, 0, c)
        c = 0
    }
}
