// Stand-ins for the Flutter engine's MethodCall and MethodChannel.Result under the obfuscated
// names that plug-ins call them by.
package wg

import reply.MethodResult

/** A method call; [a] reads one of its named arguments. */
typealias n_2 = channel.MethodCall

/** A method call's answer; [a] answers with success. */
class i_2(private val result: MethodResult) {
    fun a(value: Any?) = result.success(value)
}

/** An event channel's sink as plug-ins hold it: [b] sends an error event, [a] ends the stream. */
class g_2(private val sink: messaging.EventSink) {
    fun b(code: String, message: String?, details: Any?) = sink.error(code, message, details)

    fun a() = sink.endOfStream()
}
