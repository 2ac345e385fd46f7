// Stand-ins for okio's zip reading under the obfuscated names the resource roots use: a signature
// in hex (b_2.c), one central directory entry (b_2.d reads it: its path a and local header offset
// g), the entries by path (b_2.b), the entries kept (e_2.a: not class files) and the root (f.c).
package xj

import okio.Path.Companion.toPath

class g_2(@JvmField val a: okio.Path, @JvmField val g: Long)

object b_2 {
    @JvmStatic
    fun c(signature: Int): String = "0x" + Integer.toHexString(signature)

    @JvmStatic
    fun d(source: wj.BufferedSource): g_2 {
        val signature = source.e()
        if (signature != 33639248) throw java.io.IOException("bad zip: expected ${c(33639248)} but was ${c(signature)}")
        // Versions, flags, method, time, date, CRC and both sizes come before the name's length.
        source.skip(24L)
        val nameLength = source.g().toLong() and 0xffff
        val extraLength = source.g().toLong() and 0xffff
        val commentLength = source.g().toLong() and 0xffff
        // Disk number and the internal and external attributes.
        source.skip(8L)
        val offset = source.e().toLong() and 0xffffffffL
        val name = source.readUtf8(nameLength)
        source.skip(extraLength + commentLength)
        return g_2(("/" + name).toPath(), offset)
    }

    @JvmStatic
    fun b(entries: List<g_2>): Map<okio.Path, g_2> = entries.associateBy { it.a }
}

object e_2 {
    @JvmStatic
    fun a(path: okio.Path): Boolean = !path.name.endsWith(".class", ignoreCase = true)
}

object f {
    @JvmField
    val c: okio.Path = "/".toPath()
}
