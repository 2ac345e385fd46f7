// Stand-ins for Firestore's bundles under their obfuscated names: the reader (f: its input [b],
// metadata [c], bytes read [e]), the metadata (e_2: documents [d], bytes [e]), the loader (d_2)
// and a named query (i_2: its bundled query [b]).
package sa

import java.io.InputStream

class f(@JvmField val b: InputStream) {
    @JvmField
    var c: e_2? = null

    @JvmField
    var e = 0L

    /** The next element, or null at the end; this reader reads bundles of no elements. */
    fun c(): Any? = null

    /** Reports a malformed bundle. */
    fun a(message: String) = IllegalArgumentException(message)
}

class e_2(@JvmField val d: Int, @JvmField val e: Long)

class d_2(val localStore: Any?, val metadata: e_2) {
    fun a(element: Any?, bytes: Long): qa.p0_2? = null

    fun b(): Any? = null
}

class i_2(@JvmField val b: BundledQuery) {
    class BundledQuery(@JvmField val a: Target, @JvmField val b: Any?)

    class Target(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?, @JvmField val f: Any?, @JvmField val g: Any?, @JvmField val h: Any?)
}
