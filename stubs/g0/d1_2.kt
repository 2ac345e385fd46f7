// An enum constant's name under an obfuscated name.
package g0

object d1_2 {
    @JvmStatic
    fun q(value: Enum<*>) = value.name
}
