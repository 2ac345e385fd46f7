// Stand-ins for gRPC's OkHttp client stream: its method ([method] with its full name), whether it
// is sent as a GET, and its transport state, whose headers are written under its lock.
package transport

class ClientStream(@JvmField val method: Method, @JvmField val state: TransportState) {
    @JvmField
    var useGet = false

    class Method(@JvmField val fullName: Any?)
}

class TransportState {
    @JvmField
    val lock = Any()

    /** The request line and headers written. */
    @JvmField
    var requestHeaders: List<Pair<String, String>> = emptyList()

    companion object {
        @JvmStatic
        fun writeHeaders(state: TransportState, headers: rpc.Headers, path: String) {
            state.requestHeaders = listOf(":path" to path) + (0 until headers.size).map { String(headers.keyAt(it), Charsets.ISO_8859_1) to (headers.get(rpc.HeaderKey(String(headers.keyAt(it), Charsets.ISO_8859_1), null)) as String? ?: "") }
        }
    }
}
