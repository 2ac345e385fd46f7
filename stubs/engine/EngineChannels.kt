// The Flutter engine's own channels, which the engine makes when it starts, with the embedding's
// handlers that the first commit holds: the mouse cursor (MessageRouter kind 8 over the cursor
// plug-in, which sets the Flutter view's pointer icon) and the back gesture (MessageRouter kind 7),
// on which the host activity's back gestures go to Dart.
package engine

import android.app.Activity
import android.window.BackEvent
import app.core2.MultiCallback
import app.platform.bridge.MessageRouter
import app.platform.bridge.UiConfigSentinel
import channel.StandardMethodCodec
import channels.Channel

class EngineChannels(messenger: EngineMessenger, activity: Activity) {
    /** The Flutter view: the mouse cursor and the window's fold features go to it. */
    val view = ui.HostView(activity)
    private val backGesture = MessageRouter(messenger)

    init {
        val cursorPlugin = MultiCallback(8).apply { viewDelegate = view }
        val cursor = UiConfigSentinel(0).apply { value = MessageRouter(cursorPlugin, 11) }
        Channel(messenger, "flutter/mousecursor", StandardMethodCodec.INSTANCE, null).setHandler(MessageRouter(cursor, 8))
    }

    /** A back gesture's step ("startBackGesture", "updateBackGestureProgress", "commitBackGesture", "cancelBackGesture") goes to Dart. */
    fun backGesture(method: String, event: BackEvent?) {
        (backGesture.delegate as Channel).invokeMethod(method, event?.let(MessageRouter::backEventToMap))
    }
}
