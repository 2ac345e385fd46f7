// Stand-in for the Flutter engine's MethodCall: a method name and its arguments. The method codec
// stand-in carries it as it is.
package channel

class MethodCall(val method: String, val arguments: Any?) {
    /** The argument named [key] of a map of arguments. */
    fun argument(key: String): Any? = (arguments as Map<*, *>?)?.get(key)
}

typealias ChannelCall = MethodCall
