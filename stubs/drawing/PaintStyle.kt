// Stand-in for Compose's draw styles under the names the code uses: fill, or a stroke with its
// width, miter limit, join and cap codes.
package drawing

sealed class PaintStyle

object FillStyle : PaintStyle()

class StrokeStyle(val width: Float, val miter: Float, val join: Int, val cap: Int) : PaintStyle()
