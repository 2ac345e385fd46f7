// The pigeon message classes' equality helpers under the holder name they call.
package layout

object ListItemRenderer {
    @JvmStatic
    fun nullSafeEquals(a: Any?, b: Any?): Boolean = a == b

    @JvmStatic
    fun nullSafeHash(value: Any?): Int = value?.hashCode() ?: 0
}
