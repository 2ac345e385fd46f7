// An enum switch map's helpers under an obfuscated name: a constant's position (e, from 0) and
// whether it is the [position]th constant counting from 1 (b).
package t

object h_2 {
    @JvmStatic
    fun e(value: Enum<*>) = value.ordinal

    @JvmStatic
    fun b(value: Enum<*>, position: Int) = value.ordinal + 1 == position
}
