// Stand-in for gRPC's PerfMark tracing: marks where a traced task begins and ends; nothing records them here.
package tracing

object TraceSupport {
    @JvmStatic
    fun begin() {}

    @JvmStatic
    fun end() {}
}
