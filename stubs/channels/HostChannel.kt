// The Flutter engine's BasicMessageChannel under the name the App Check plug-in uses.
package channels

typealias HostChannel = CallbackState
