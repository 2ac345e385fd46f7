// Stand-in for Compose's graphics values: a colour is its ARGB packed in a long. Nothing is drawn.
package androidx.compose.ui.graphics

import android.graphics.Bitmap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

@JvmInline
value class Color(val value: ULong) {
    val alpha: Float get() = (argb ushr 24 and 0xFF) / 255f
    val red: Float get() = (argb shr 16 and 0xFF) / 255f
    val green: Float get() = (argb shr 8 and 0xFF) / 255f
    val blue: Float get() = (argb and 0xFF) / 255f
    private val argb: Int get() = value.toInt()

    fun copy(alpha: Float = this.alpha) =
        Color((Math.round(alpha * 255) shl 24) or (argb and 0xFFFFFF))

    override fun toString() = if (value == 16uL) "Color.Unspecified" else "Color(#%08X)".format(argb)

    companion object {
        val Black = Color(0xFF000000)
        val White = Color(0xFFFFFFFF)
        val Transparent = Color(0x00000000)

        /** No colour given: the packed value 16, which is no ARGB colour's. */
        val Unspecified = Color(16uL)
    }
}

fun Color(color: Int) = Color(color.toUInt().toULong())

fun Color(color: Long) = Color(color.toInt())

/** The relative luminance of the colour, from 0 for black to 1 for white. */
fun Color.luminance(): Float {
    fun linear(channel: Float) =
        if (channel <= 0.04045f) channel / 12.92f else Math.pow((channel + 0.055) / 1.055, 2.4).toFloat()
    return 0.2126f * linear(red) + 0.7152f * linear(green) + 0.0722f * linear(blue)
}

open class Brush(val colors: List<Color>) {
    /** Sets [paint] to this brush at [alpha] over the packed [size]: its first colour. */
    fun applyTo(alpha: Float, size: Long, paint: Paint) {
        paint.h(colors.first().value.toLong())
        paint.f(alpha * colors.first().alpha)
    }

    fun a(alpha: Float, size: Long, paint: Paint) = applyTo(alpha, size, paint)

    companion object {
        fun verticalGradient(colors: List<Color>) = Brush(colors)
    }
}

fun interface Shape {
    /** createOutline: the edge of this shape at the packed [size]. */
    fun a(size: Long, layoutDirection: LayoutDirection, density: Density): j1.e0_2
}

class ImageBitmap(val bitmap: Bitmap) {
    /** The bitmap, as compiled code reads it. */
    val a: Bitmap get() = bitmap
}

fun Bitmap.asImageBitmap() = ImageBitmap(this)

/** Color(red, green, blue, alpha, colorSpace), the channels from 0 to 1 in sRGB. */
fun Color(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: androidx.compose.ui.graphics.colorspace.ColorSpace) =
    Color((Math.round(alpha * 255) shl 24) or (Math.round(red * 255) shl 16) or (Math.round(green * 255) shl 8) or Math.round(blue * 255))
