// Stand-in for gRPC's Metadata (the headers a stream receives) and its keys.
package rpc

import java.util.BitSet

class Headers(private val entries: List<Pair<String, String>> = emptyList()) {
    val size: Int get() = entries.size

    fun keyAt(index: Int): ByteArray = entries[index].first.toByteArray(Charsets.ISO_8859_1)

    fun get(key: HeaderKey): Any? = entries.lastOrNull { it.first.equals(key.name, ignoreCase = true) }?.second

    companion object {
        @JvmField
        val asciiMarshaller = Any()
    }
}

class HeaderKey(val name: String, val marshaller: Any?)

object HeaderConstants {
    /** The characters a header key may hold. */
    @JvmField
    val validChars = BitSet().apply {
        set('-'.code)
        set('_'.code)
        set('.'.code)
        set('0'.code, '9'.code + 1)
        set('a'.code, 'z'.code + 1)
    }
}
