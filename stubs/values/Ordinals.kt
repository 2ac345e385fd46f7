// A switch map's check under its own name: whether [value] is the [position]th constant of its enum, counting from 1.
package values

object Ordinals {
    @JvmStatic
    fun matches(value: Enum<*>, position: Int) = value.ordinal + 1 == position
}
