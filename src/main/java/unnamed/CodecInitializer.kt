package unnamed

import messaging.Codec

/** Makes the wakelock channels' codec for [WakelockPlusApiSetup.messageCodec]. */
class CodecInitializer(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = WakelockCodec
}

/** The wakelock codec: a message class travels as a one-entry map from its name to its fields. */
private object WakelockCodec : Codec() {
    override fun decodeMessage(message: Any?): Any? {
        if (message is List<*>) return message.map(::decodeMessage)
        val fields = (message as? Map<*, *>)?.get("ToggleMessage") as? List<*> ?: return message
        return ToggleMessage(fields[0] as Boolean?)
    }

    override fun encodeMessage(message: Any?): Any? = when (message) {
        is List<*> -> message.map(::encodeMessage)
        is KeepScreenOnResult -> mapOf("KeepScreenOnResult" to listOf(message.enabled))
        else -> message
    }
}
