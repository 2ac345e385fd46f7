// Stand-in for the Flutter engine's binary reply (BinaryReply).
package messaging

fun interface ReplyCallback {
    fun reply(reply: Any?)
}
