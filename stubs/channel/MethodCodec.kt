// Stand-in for the Flutter engine's method codecs (standard and JSON). Values are not encoded: a
// call travels as a MethodCall, and its answer as a list, [result] for a success and
// [code, message, details] for an error, or as null when the method is not implemented.
package channel

open class MethodCodec {
    fun encodeSuccessEnvelope(result: Any?): Any? = listOf(result)

    fun encodeErrorEnvelope(code: String, message: String?, details: Any?): Any? = listOf(code, message, details)
}

class StandardMethodCodec : MethodCodec() {
    companion object {
        @JvmField
        val INSTANCE = StandardMethodCodec()
    }
}

class JsonMethodCodec : MethodCodec() {
    companion object {
        @JvmField
        val INSTANCE = JsonMethodCodec()
    }
}
