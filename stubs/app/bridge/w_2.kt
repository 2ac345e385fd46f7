// Stand-in for gRPC's MethodDescriptor under its obfuscated name, with its builder.
package app.bridge

class w_2(val type: Any?, val fullMethodName: String?, val requestMarshaller: Any?, val responseMarshaller: Any?) {
    class Builder {
        @JvmField
        var d: Any? = null

        @JvmField
        var e: String? = null

        @JvmField
        var a = false

        @JvmField
        var b: Any? = null

        @JvmField
        var c: Any? = null

        fun d() = w_2(d, e, b, c)
    }

    companion object {
        @JvmStatic
        fun c() = Builder()

        @JvmStatic
        fun b(service: String, method: String) = "$service/$method"
    }
}
