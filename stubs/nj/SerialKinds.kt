// kotlinx.serialization's descriptors under the obfuscated names the Json factory reads: a serial
// descriptor (f: e its kind, f its element count, g an element's name) and the kinds (k_2 is their
// base): polymorphic c_2, primitive e_2, enum j, contextual i_2.c, map and list l_2.d and l_2.e.
package nj

interface f {
    fun e(): k_2

    fun f(): Int

    fun g(index: Int): String
}

open class c_2 : k_2()

open class e_2 : k_2()

open class j : k_2()

object i_2 {
    @JvmField val c: k_2 = object : k_2() {}
}

object l_2 {
    @JvmField val d: k_2 = object : k_2() {}

    @JvmField val e: k_2 = object : k_2() {}
}
