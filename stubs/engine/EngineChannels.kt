// The Flutter engine's own channels, which the engine makes when it starts, with the embedding's
// handlers that the first commit holds: the mouse cursor (MessageRouter kind 8 over the cursor
// plug-in, which sets the Flutter view's pointer icon), platform views (kind 9 over the platform
// views controller), Scribe (kind 10 over the input method manager and the Flutter view), spell
// check (any other kind, over the spell check plug-in) and the back gesture (MessageRouter kind 7),
// on which the host activity's back gestures go to Dart.
package engine

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import android.window.BackEvent
import app.core2.MultiCallback
import app.platform.bridge.MessageRouter
import app.platform.bridge.UiConfigSentinel
import channel.JsonMethodCodec
import channel.StandardMethodCodec
import channels.Channel
import com.google.android.gms.internal.firebase_auth_api.l9_2
import platformview.PlatformViewsController
import views.HandlerHolder

class EngineChannels(messenger: EngineMessenger, activity: Activity) {
    /** The Flutter view: the mouse cursor and the window's fold features go to it. */
    val view = ui.HostView(activity)
    /** The Android views that the Flutter screen embeds. */
    val platformViews = PlatformViewsController()
    private val backGesture = MessageRouter(messenger)

    init {
        val cursorPlugin = MultiCallback(8).apply { viewDelegate = view }
        val cursor = UiConfigSentinel(0).apply { value = MessageRouter(cursorPlugin, 11) }
        Channel(messenger, "flutter/mousecursor", StandardMethodCodec.INSTANCE, null).setHandler(MessageRouter(cursor, 8))
        Channel(messenger, "flutter/platform_views", StandardMethodCodec.INSTANCE, null).setHandler(MessageRouter(HandlerHolder(platformViews), 9))
        val scribe = UiConfigSentinel(0).apply { value = l9_2(null, activity.getSystemService(InputMethodManager::class.java), view) }
        Channel(messenger, "flutter/scribe", JsonMethodCodec.INSTANCE, null).setHandler(MessageRouter(scribe, 10))
        val spellCheck = UiConfigSentinel(0).apply { value = io.flutter.plugin.editing.g_2(activity) }
        Channel(messenger, "flutter/spellcheck", StandardMethodCodec.INSTANCE, null).setHandler(MessageRouter(spellCheck, 12))
    }

    /** A back gesture's step ("startBackGesture", "updateBackGestureProgress", "commitBackGesture", "cancelBackGesture") goes to Dart. */
    fun backGesture(method: String, event: BackEvent?) {
        (backGesture.delegate as Channel).invokeMethod(method, event?.let(MessageRouter::backEventToMap))
    }
}
