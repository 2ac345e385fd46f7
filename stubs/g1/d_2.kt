// Compose's cache draw scope under the obfuscated name the compiled code uses: [a] gives the size
// and layout direction to build the cache for, and [b] takes the block that draws with it.
package g1

import androidx.compose.ui.unit.Density

class d_2(@JvmField val a: l1.d_2) : Density {
    override val density get() = a.density

    /** onDrawWithContent: the draw result holding [block]. */
    fun b(block: Any?) = DrawResult(block)
}

class DrawResult(@JvmField val block: Any?)
