// Compose's density and dp under the names the code uses in this package.
package units

typealias Density = androidx.compose.ui.unit.Density
typealias Dp = androidx.compose.ui.unit.Dp
typealias ScreenDensity = androidx.compose.ui.unit.Density

/** Compose's packed text units as compiled code reads them: the type bits and the float value. */
object PackedUnits {
    @JvmStatic
    fun rawType(packed: Long) = packed and 0xFF00000000L

    @JvmStatic
    fun value(packed: Long) = Float.fromBits(packed.toInt())
}

/** Compose's TextUnitType equality as compiled code calls it. */
object UnitTypes {
    @JvmStatic
    fun same(first: Long, second: Long) = first == second
}
