// Stand-in for gRPC's MethodDescriptor, with its builder.
package app.bridge

/**
 * Builds a method descriptor from settable fields; unlike gRPC, build accepts null fields and
 * drops sampledToLocalTracing.
 */
class MethodDescriptor(val type: Any?, val fullMethodName: String?, val requestMarshaller: Any?, val responseMarshaller: Any?) {
    class Builder {
        @JvmField
        var type: Any? = null

        @JvmField
        var fullMethodName: String? = null

        @JvmField
        var sampledToLocalTracing = false

        @JvmField
        var requestMarshaller: Any? = null

        @JvmField
        var responseMarshaller: Any? = null

        fun build() = MethodDescriptor(type, fullMethodName, requestMarshaller, responseMarshaller)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()

        @JvmStatic
        fun generateFullMethodName(service: String, method: String) = "$service/$method"
    }
}
