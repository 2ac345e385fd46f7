// Compose's text values under the obfuscated names the compiled code uses.
package m2

typealias TextStyle = androidx.compose.ui.text.TextStyle

/**
 * TextRange, boxed: a selection from start (the high 32 bits of [a]) to end (the low 32), which
 * may come first.
 */
class n0_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun e(range: Long) = minOf((range shr 32).toInt(), range.toInt())

        @JvmStatic
        fun d(range: Long) = maxOf((range shr 32).toInt(), range.toInt())

        /** Whether the range is empty (collapsed). */
        @JvmStatic
        fun b(range: Long) = (range shr 32).toInt() == range.toInt()

        /** The range's length. */
        @JvmStatic
        fun c(range: Long) = d(range) - e(range)
    }
}

/** A text value a paywall composable takes with its string; no caller settles what it is. */
interface o0_2
