// The Flutter engine's BasicMessageChannel.Reply under the name the App Check plug-in uses.
package callback

typealias ListCallback = replies.ListCallback
