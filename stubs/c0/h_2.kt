// Compose's measured lazy list item under the obfuscated name the compiled code uses: its
// placeables [b], whether the list is vertical [i], the main axis size of the layout [m] (unset:
// Int.MIN_VALUE), the placeables' offsets in pairs [k], whether the layout is reversed [h], and the
// visual offset [c] (packed).
package c0

class h_2(
    @JvmField val b: List<*>,
    @JvmField val i: Boolean,
    @JvmField val k: IntArray,
    @JvmField val h: Boolean,
    @JvmField val c: Long,
) {
    @JvmField
    var m = Int.MIN_VALUE
}
