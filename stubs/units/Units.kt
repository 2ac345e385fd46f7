// Compose's density and dp, and text units' packing, under the names the code uses in this package.
package units

typealias Density = androidx.compose.ui.unit.Density
typealias Dp = androidx.compose.ui.unit.Dp

/** A TextUnit's packed type (its bits above the value: 0 unspecified, 1 << 32 sp, 2 << 32 em) and value. */
object PackedUnits {
    @JvmStatic
    fun rawType(packed: Long) = packed and 0xFF00000000L

    @JvmStatic
    fun value(packed: Long) = Float.fromBits(packed.toInt())
}

object UnitTypes {
    @JvmStatic
    fun same(first: Long, second: Long) = first == second
}
