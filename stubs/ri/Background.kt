// Compose's size packing and float rounding under the holder name the code uses, and the paywall
// library's background colour of a text in its shape (recorded, as nothing is drawn).
package ri

import androidx.compose.ui.record

object Background {
    @JvmStatic
    fun size(width: Float, height: Float) = androidx.compose.ui.geometry.Size(width, height).packed

    @JvmStatic
    fun roundToInt(value: Float) = Math.round(value)

    @JvmStatic
    fun background(modifier: androidx.compose.ui.Modifier, color: me.ColorValue, shape: androidx.compose.ui.graphics.Shape) =
        modifier.record("background", color.light, shape)
}
