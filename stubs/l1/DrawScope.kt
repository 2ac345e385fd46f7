// Compose's draw scopes under the obfuscated names the compiled code uses: what drawing blocks are
// given (the size, layout direction, density and draw context), the canvas draw scope, and the
// draw context with its canvas, transform and size. Nothing is drawn on screen.
package l1

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** DrawScope */
open class d_2(size: Size, override val density: Float, private val direction: LayoutDirection) : Density {
    val size: Size get() = Size(drawContext.y())

    /** The size, packed, as readable compiled code calls it. */
    fun size(): Long = drawContext.y()

    val layoutDirection: LayoutDirection
        @JvmName("layoutDirection") get() = direction

    fun getLayoutDirection() = direction

    val drawContext = DrawContext(size.packed)

    /** What was asked to be drawn, in order. */
    val requests = ArrayList<Pair<String, List<Any?>>>()

    fun drawRect(color: Color, size: Size = this.size) {
        requests.add("drawRect" to listOf(color, size))
    }

    /** The size packed, and the draw context, as compiled code reads them. */
    fun j(): Long = drawContext.y()
    fun a0(): DrawContext = drawContext

    companion object {
        /** drawRect(color) and drawRect(brush, topLeft, size, alpha, style); [defaults] marks what was left out. */
        @JvmStatic
        fun n0(scope: d_2, color: Long, topLeft: Long, defaults: Int) = scope.drawRect(Color(color))

        @JvmStatic
        fun z(scope: d_2, brush: Any?, topLeft: Long, size: Long, alpha: Float, style: Any?, defaults: Int) {
            scope.requests.add("drawRect" to listOf(brush, alpha))
        }
    }
}

/** CanvasDrawScope: [b] is its draw context. */
open class b_2(size: Size, density: Float, layoutDirection: LayoutDirection) : d_2(size, density, layoutDirection) {
    @JvmField
    val b = drawContext
}

/** The draw context: its canvas ([u]), transform ([b]) and size ([y], set with [O]). */
class DrawContext(private var size: Long) {
    val canvas = Canvas()

    @JvmField
    val b = x7.i_2(this)

    val transform get() = b
    val params get() = this

    /** The stroke paint a cursor keeps between frames. */
    var strokePaint: Paint? = null

    fun u() = canvas
    fun y() = size
    fun currentSize() = size

    fun O(size: Long) {
        this.size = size
    }
}
