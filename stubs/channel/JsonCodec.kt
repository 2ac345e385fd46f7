// Stand-in for the Flutter engine's JSON message codec: values pass through unchanged.
package channel

import messaging.Codec

class JsonCodec : Codec() {
    companion object {
        @JvmField
        val INSTANCE = JsonCodec()
    }
}

/** The standard method codec under the name the back gesture channel uses. */
typealias StandardCodec = StandardMethodCodec

/** The binary messenger under the name the keyboard channel uses. */
typealias Messenger = messaging.Messenger
