// Stand-in for Coil's requested size (in pixels, or the original size) and its scale.
package app.size

data class ImageSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val ORIGINAL = ImageSize(Int.MAX_VALUE, Int.MAX_VALUE)
    }
}

enum class Scale { FILL, FIT }
