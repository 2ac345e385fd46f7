// Stand-in for gRPC's PerfMark tracing: marks where a traced task begins; nothing records them here.
package tracing

object TraceSupport {
    @JvmStatic
    fun begin() {}
}
