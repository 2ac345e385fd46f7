// Stand-in for Guava's BaseEncoding as gRPC's transport uses it: Base64 of a payload.
package encoding

class TextEncoding private constructor(private val flags: Int) {
    fun encode(bytes: ByteArray): String = android.util.Base64.encodeToString(bytes, flags)

    companion object {
        @JvmField
        val BASE64 = TextEncoding(android.util.Base64.NO_WRAP)
    }
}
