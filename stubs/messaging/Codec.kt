// Stand-in for the Flutter engine's message codec (MessageCodec). The standard codec passes values
// through unchanged; a plug-in's codec may turn its own message classes into plain values and back.
package messaging

open class Codec {
    open fun encodeMessage(message: Any?): Any? = message

    open fun decodeMessage(message: Any?): Any? = message
}
