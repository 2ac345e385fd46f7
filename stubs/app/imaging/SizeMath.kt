// Stand-in for Coil's size arithmetic: a dimension in pixels is its own size at either scale.
package app.imaging

import app.size.Scale

object SizeMath {
    @JvmStatic
    fun toPx(dimension: Int, scale: Scale): Int = dimension
}
