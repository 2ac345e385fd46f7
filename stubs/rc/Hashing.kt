// Stand-ins for the purchases SDK core's hashing of cached data: the data holder (d_2, its data in
// a), its JSON (c_2), the data's serializer (q0_2) and the hex digit pairs of a byte (b_2.c).
package rc

class d_2(@JvmField val a: Any?) {
    companion object {
        /** Loads the holder's class; its data needs nothing more. */
        @JvmStatic
        fun a() {}
    }
}

object c_2 {
    @JvmStatic
    fun a(element: Any?): Any? = element
}

object q0_2 {
    @JvmField
    val a = "json"
}

object b_2 {
    @JvmField
    val c: (Byte) -> CharSequence = { "%02x".format(it) }
}
