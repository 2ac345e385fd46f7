/*
 * Registers wakelock API handlers on two named message channels that share one lazily built codec.
 * setUp builds each channel name from a fixed prefix plus an optional suffix. It then installs
 * ApiMessageHandler with variant 0 for toggle and variant 1 for isEnabled, or clears both handlers
 * when no API is given.
 */
package unnamed

import channels.CallbackState
import messaging.Codec
import messaging.Messenger
import wakelock.WakelockHandler

object WakelockPlusApiSetup {
    @JvmField
    val messageCodec: Lazy<Any?> = lazy(CodecInitializer(0))

    fun setUp(
        binaryMessenger: Messenger,
        api: WakelockHandler?,
    ) {
        val messageChannelSuffix = ""
        val separatedMessageChannelSuffix =
            if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
        val codec = messageCodec.value as Codec
        CallbackState(
            binaryMessenger,
            Strings.concat(
                "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.toggle",
                separatedMessageChannelSuffix,
            ),
            codec,
            null,
        ).apply {
            if (api != null) {
                setHandler(ApiMessageHandler(api, 0))
            } else {
                setHandler(null)
            }
        }
        CallbackState(
            binaryMessenger,
            Strings.concat(
                "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.isEnabled",
                separatedMessageChannelSuffix,
            ),
            codec,
            null,
        ).apply {
            if (api != null) {
                setHandler(ApiMessageHandler(api, 1))
            } else {
                setHandler(null)
            }
        }
    }
}
