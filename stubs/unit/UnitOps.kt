// Compose unit helpers under the names the code uses in this package: argument failures, fixed
// constraints, a packed size, and velocities packed as two floats (x high).
package unit

object ArgumentChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

object ConstraintsUtil {
    @JvmStatic
    fun fixed(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int) =
        androidx.compose.ui.unit.Constraints.pack(minWidth, maxWidth, minHeight, maxHeight)
}

data class PackedSize(val packed: Long)

object VelocityOps {
    @JvmStatic fun x(velocity: Long) = Float.fromBits((velocity shr 32).toInt())
    @JvmStatic fun y(velocity: Long) = Float.fromBits(velocity.toInt())
    @JvmStatic fun format(velocity: Long) = "(${x(velocity)}, ${y(velocity)}) px/sec"
}
