// Stand-in for the Flutter engine's MethodChannel.Result under the name the engine's handlers use.
package platformview

typealias ChannelResult = reply.MethodResult
