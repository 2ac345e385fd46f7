// Stand-in for the Flutter engine's MethodCall: a method name and its arguments. The method codec
// stand-in carries it as it is.
package channel

class MethodCall(val method: String, val arguments: Any?)

typealias ChannelCall = MethodCall
