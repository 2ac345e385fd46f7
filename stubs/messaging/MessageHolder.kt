// Stand-in for the Flutter engine's record of a channel's handler, as its queued messages reach it.
package messaging

class MessageHolder(@JvmField val handler: MessageHandler)
