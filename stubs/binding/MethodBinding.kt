// Stand-in for the Flutter engine's MethodChannel under the name the back gesture channel uses.
package binding

typealias MethodBinding = channels.Channel
