// Compose's colour and drawing functions under the obfuscated name the compiled code calls.
package j1

import androidx.compose.ui.graphics.Color

object h0_2 {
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
}
