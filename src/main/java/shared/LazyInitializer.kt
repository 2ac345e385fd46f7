package shared

import app.result.Value
import messaging.Codec

/** Makes a pigeon codec for a lazy holder; kind 4 is FirebaseAppCheckHostApi's. */
class LazyInitializer(val kind: Int) : () -> Codec {
    override fun invoke(): Codec = AppCheckCodec
}

/** The App Check codec: a token result travels as a one-entry map from its class name to its fields. */
private object AppCheckCodec : Codec() {
    override fun encodeMessage(message: Any?): Any? = when (message) {
        is List<*> -> message.map(::encodeMessage)
        is Value -> mapOf("Value" to listOf(message.token, message.expireTimeMillis))
        else -> message
    }
}
