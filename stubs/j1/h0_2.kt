// Compose's colour and drawing functions under the obfuscated name the compiled code calls.
package j1

import androidx.compose.ui.graphics.Color

object h0_2 {
    /** RectangleShape: the outline is the whole size. */
    @JvmField
    val a = androidx.compose.ui.graphics.Shape { size, _, _ ->
        j1.b0_2(j1.i_2.a().also { it.a.addRect(android.graphics.RectF(0f, 0f, i1.e_2.d(size), i1.e_2.b(size)), android.graphics.Path.Direction.CW) })
    }

    /** compositeOver: the packed [foreground] laid over the opaque packed [background]. */
    @JvmStatic
    fun l(foreground: Long, background: Long): Long {
        val top = Color(foreground)
        val bottom = Color(background)
        fun channel(a: Float, b: Float) = Math.round((a * top.alpha + b * (1 - top.alpha)) * 255)
        val alpha = top.alpha + bottom.alpha * (1 - top.alpha)
        return Color(
            (Math.round(alpha * 255) shl 24) or (channel(top.red, bottom.red) shl 16) or
                (channel(top.green, bottom.green) shl 8) or channel(top.blue, bottom.blue)
        ).value.toLong()
    }

    /** drawOutline with a packed colour, and with a brush at an alpha; recorded on the scope. */
    @JvmStatic
    fun o(scope: l1.d_2, outline: e0_2, color: Long) {
        scope.requests.add("drawOutline" to listOf(outline, Color(color)))
    }

    @JvmStatic
    fun n(scope: l1.d_2, outline: e0_2, brush: Any?, alpha: Float, defaults: Int) {
        scope.requests.add("drawOutline" to listOf(outline, brush, alpha))
    }

    /** Paint() */
    @JvmStatic
    fun h() = androidx.compose.ui.graphics.Paint()
}
