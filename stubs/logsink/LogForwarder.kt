// Stand-in for the purchases plug-in's log forwarding: each log line, as a map of its level and
// message, goes to Dart.
package logsink

fun interface LogForwarder {
    fun invoke(line: Map<String, String>)
}
