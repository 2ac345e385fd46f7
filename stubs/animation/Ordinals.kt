// Kotlin's enum switch mapping under the holder name the merged code calls: an entry's ordinal.
package animation

object Ordinals {
    @JvmStatic
    fun ordinalOf(value: Enum<*>) = value.ordinal
}
