// Stand-in for androidx.palette: the swatches are the bitmap's most frequent colours. Opaque
// pixels are grouped by their top four bits per channel, and each group gives the mean colour of
// its pixels, most populous first.
package androidx.palette.graphics

import android.graphics.Bitmap

class Palette private constructor(val swatches: List<Swatch>) {
    class Swatch(val rgb: Int, val population: Int)

    class Builder(private val bitmap: Bitmap) {
        fun generate(): Palette {
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val groups = pixels.filter { it ushr 24 >= 0x80 }.groupBy { it and 0xF0F0F0 }
            val swatches = groups.values.sortedByDescending { it.size }.take(MAX_SWATCHES).map { group ->
                fun mean(shift: Int) = group.sumOf { it shr shift and 0xFF } / group.size
                Swatch((0xFF shl 24) or (mean(16) shl 16) or (mean(8) shl 8) or mean(0), group.size)
            }
            return Palette(swatches)
        }
    }

    companion object {
        private const val MAX_SWATCHES = 16

        fun from(bitmap: Bitmap) = Builder(bitmap)
    }
}
