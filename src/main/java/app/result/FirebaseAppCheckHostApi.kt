/*
 * Binds the six App Check host operations to named message channels on a Messenger, all using the
 * shared, lazily built codec. Each channel gets a FirebaseAppCheckHandler whose index matches its
 * operation in that handler's when dispatch. The indices here must therefore stay in step with
 * that dispatch. Calling setUp with a null api installs null handlers on the same channel names.
 */
package app.result

import channels.HostChannel
import messaging.Codec
import messaging.Messenger
import shared.LazyInitializer

/** Registers the FirebaseAppCheck host API message channels. */
object FirebaseAppCheckHostApi {
    /** The codec used by FirebaseAppCheckHostApi. */
    val codec: Codec by lazy(
       LazyInitializer(4)
    )


    /**
     * Registers the handlers of `api` on the `binaryMessenger` channels, or clears them when `api` is null.
     */
    fun setUp(binaryMessenger: Messenger, api: AppCheckPlugin?) {
        var separatedMessageChannelSuffix: String = ""
        if (separatedMessageChannelSuffix.isNotEmpty()) {
            separatedMessageChannelSuffix = ".$separatedMessageChannelSuffix"
        }

        // The full channel name is the contract with the caller on the other side of the
        // messenger. Renaming it stops calls from reaching this handler.
        HostChannel(
            binaryMessenger,
            "dev.flutter.pigeon.firebase_app_check_platform_interface.FirebaseAppCheckHostApi.activate$separatedMessageChannelSuffix",
            codec,
            null
        )
            .setHandler(
                if ((api != null)) FirebaseAppCheckHandler(api, 0) else null
            )
        HostChannel(
            binaryMessenger,
            "dev.flutter.pigeon.firebase_app_check_platform_interface.FirebaseAppCheckHostApi.getToken$separatedMessageChannelSuffix",
            codec,
            null
        )
            .setHandler(
                if ((api != null)) FirebaseAppCheckHandler(api, 1) else null
            )
        // Index 2 runs the same token chain as index 1, but reports through differently configured
        // ResultHandler and CompletionListener instances.
        HostChannel(
            binaryMessenger,
            "dev.flutter.pigeon.firebase_app_check_platform_interface.FirebaseAppCheckHostApi.getTokenResult$separatedMessageChannelSuffix",
            codec,
            null
        )
            .setHandler(
                if ((api != null)) FirebaseAppCheckHandler(api, 2) else null
            )
        HostChannel(
            binaryMessenger,
            "dev.flutter.pigeon.firebase_app_check_platform_interface.FirebaseAppCheckHostApi.setTokenAutoRefreshEnabled$separatedMessageChannelSuffix",
            codec,
            null
        )
            .setHandler(
                if ((api != null)) FirebaseAppCheckHandler(api, 3) else null
            )
        HostChannel(
            binaryMessenger,
            "dev.flutter.pigeon.firebase_app_check_platform_interface.FirebaseAppCheckHostApi.registerTokenListener$separatedMessageChannelSuffix",
            codec,
            null
        )
            .setHandler(
                if ((api != null)) FirebaseAppCheckHandler(api, 4) else null
            )
        // Index 5 reaches the handler's else branch, which asks the installed provider for a
        // token.
        HostChannel(
            binaryMessenger,
            "dev.flutter.pigeon.firebase_app_check_platform_interface.FirebaseAppCheckHostApi.getLimitedUseAppCheckToken$separatedMessageChannelSuffix",
            codec,
            null
        )
            .setHandler(
                if ((api != null)) FirebaseAppCheckHandler(api, 5) else null
            )

    }
}
