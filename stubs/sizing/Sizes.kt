// Coil's request size: a width and height that are pixel counts or undefined, or the original size.
package sizing

open class Dimension

class PixelDimension(@JvmField val px: Int) : Dimension() {
    override fun toString() = px.toString()
}

object UndefinedDimension : Dimension() {
    override fun toString() = "Undefined"
}

data class TargetSize(val width: Dimension, val height: Dimension) {
    companion object {
        @JvmField
        val ORIGINAL = TargetSize(UndefinedDimension, UndefinedDimension)
    }
}
