// A switch map's check under its own name: whether [value] (an enum constant, or a state kept as
// its number) is the [position]th, counting from 1.
package values

object Ordinals {
    @JvmStatic
    fun matches(value: Any, position: Int) = (if (value is Enum<*>) value.ordinal + 1 else value as Int) == position
}
