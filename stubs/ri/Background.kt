// Compose's size packing and float rounding under the holder name the code uses.
package ri

object Background {
    @JvmStatic
    fun size(width: Float, height: Float) = androidx.compose.ui.geometry.Size(width, height).packed

    @JvmStatic
    fun roundToInt(value: Float) = Math.round(value)
}
