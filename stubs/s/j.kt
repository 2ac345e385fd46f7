// Compose's animated content transition scope under the obfuscated name the compiled code uses:
// [c] keeps the measured size of each target state's content ([Sizes.m] sets one).
package s

class j {
    class Sizes {
        val sizes = HashMap<Any?, Any?>()

        fun m(key: Any?, value: Any?) {
            sizes[key] = value
        }
    }

    @JvmField
    val c = Sizes()
}
