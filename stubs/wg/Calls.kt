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
