// Stand-in for datatransport's back end registry: the back ends by name, each decorating the events it sends.
package backends

class BackendLookup(private val backends: Map<String, TransportBackend> = emptyMap()) {
    fun a(name: String?): TransportBackend? = backends[name]
}

fun interface TransportBackend {
    /** The event as this back end sends it. */
    fun a(event: h7.h_2): h7.h_2
}
