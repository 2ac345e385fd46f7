// Stand-in for Compose's Paint and Canvas: an Android paint and canvas under the names compiled
// code calls. Nothing is drawn on screen; the canvas has no bitmap, so what is asked of it is only
// taken in.
package androidx.compose.ui.graphics

import android.graphics.Path
import androidx.compose.ui.geometry.Rect

class Paint {
    /** The Android paint. */
    @JvmField
    val c = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)

    /** The shader, and the blend mode by Compose's code (3: source over). */
    @JvmField
    var e: android.graphics.Shader? = null

    @JvmField
    var b = 3

    /** Colour (packed), alpha and style (1: stroke). */
    fun h(color: Long) {
        c.color = color.toInt()
    }

    fun f(alpha: Float) {
        c.alpha = Math.round(alpha * 255)
    }

    fun o(style: Int) {
        c.style = if (style == 1) android.graphics.Paint.Style.STROKE else android.graphics.Paint.Style.FILL
    }

    fun i(shader: android.graphics.Shader?) {
        e = shader
        c.shader = shader
    }

    fun g(blendMode: Int) {
        b = blendMode
    }

    /** Stroke width, cap and join (by ordinal), and filter quality (0: none). */
    fun n(width: Float) {
        c.strokeWidth = width
    }

    fun b(): Int = c.strokeCap.ordinal
    fun c(): Int = c.strokeJoin.ordinal

    fun l(cap: Int) {
        c.strokeCap = android.graphics.Paint.Cap.entries[cap]
    }

    fun m(join: Int) {
        c.strokeJoin = android.graphics.Paint.Join.entries[join]
    }

    fun j(filterQuality: Int) {
        c.isFilterBitmap = filterQuality != 0
    }
}

object PaintFactory {
    @JvmStatic
    fun create() = Paint()
}

/** Compose's Canvas over an Android canvas, under the names compiled code calls. */
class Canvas(@JvmField val a: android.graphics.Canvas = android.graphics.Canvas()) {
    /** saveLayer(bounds, paint), save, restore. */
    fun c(bounds: Rect, paint: Paint) {
        a.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, paint.c)
    }

    fun e() {
        a.save()
    }

    fun p() = a.restore()

    /** clipPath(path, op) and clipRect(left, top, right, bottom, op); op 0 takes the area out. */
    fun h(path: j1.i_2, op: Int) {
        if (op == 0) a.clipOutPath(path.a) else a.clipPath(path.a)
    }

    fun l(left: Float, top: Float, right: Float, bottom: Float, op: Int) {
        if (op == 0) a.clipOutRect(left, top, right, bottom) else a.clipRect(left, top, right, bottom)
    }

    /** drawPath(path, paint) */
    fun q(path: j1.i_2, paint: Paint) = a.drawPath(path.a, paint.c)

    /** drawLine between two packed offsets. */
    fun drawLine(start: Long, end: Long, paint: Paint) =
        a.drawLine(i1.e_2.d(start), i1.e_2.b(start), i1.e_2.d(end), i1.e_2.b(end), paint.c)

    fun translate(dx: Float, dy: Float) = a.translate(dx, dy)
}
