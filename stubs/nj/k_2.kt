// Compose's packing of two ints into one long under the obfuscated name the compiled code calls;
// the same holder is kotlinx.serialization's SerialKind, the base of the descriptor kinds, and a
// composable (e, whose identity no caller settles) that composes its content in a box with its
// modifier, given a value it passes on to nothing.
package nj

import androidx.compose.runtime.Composer

abstract class k_2 {
    companion object {
        @JvmStatic
        fun b(first: Int, second: Int) = geometry.PackedInts.pack(first, second)

        @JvmStatic
        fun e(value: ad.c_2, modifier: androidx.compose.ui.Modifier, content: y0.c_2, composer: Composer, changed: Int) =
            androidx.compose.foundation.layout.Box(modifier) { content(composer, 0) }
    }
}

/** The same packing under its readable holder name. */
object IntPacking {
    @JvmStatic
    fun pack(first: Int, second: Int) = geometry.PackedInts.pack(first, second)
}
