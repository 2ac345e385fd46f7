// The Flutter engine's own channels, which the engine makes when it starts, with the embedding's
// handlers that the first commit holds: the mouse cursor (MessageRouter kind 8 over the cursor
// plug-in, which sets the Flutter view's pointer icon), platform views (kind 9 over the platform
// views controller), Scribe (kind 10 over the input method manager and the Flutter view), spell
// check (any other kind, over the spell check plug-in) and the back gesture (MessageRouter kind 7),
// on which the host activity's back gestures go to Dart; TaggedAdapter's system channel (memory
// pressure), navigation channel (routes pushed), keyboard handler, process text (kind 16 over the
// process text plug-in) and sensitive content (over the Flutter view). The Flutter view follows
// the window's layout: androidx.window's flow (WorkflowCoroutine kind 5) over the window
// extensions gives it the window's fold features.
package engine

import android.view.inputmethod.InputMethodManager
import android.window.BackEvent
import app.bridge2.TaggedAdapter
import app.core2.MultiCallback
import app.platform.bridge.MessageRouter
import app.platform.bridge.UiConfigSentinel
import channel.JsonMethodCodec
import channel.StandardMethodCodec
import channels.Channel
import com.google.android.gms.internal.firebase_auth_api.l9_2
import holders.ValueHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import platformview.PlatformViewsController
import processtext.ProcessTextHandler
import sensitivecontent.SensitiveContentHandler
import tracking.InfoTracker
import tracking.WindowLayoutInfo
import views.HandlerHolder
import webcompat.impl.TaggedHolder
import workflow.WorkflowCoroutine

class EngineChannels(messenger: EngineMessenger, binding: ActivityPluginBinding) {
    private val activity = binding.activity
    /** The Flutter view: the mouse cursor and the window's fold features go to it. */
    val view = ui.HostView(activity)
    /** The Android views that the Flutter screen embeds. */
    val platformViews = PlatformViewsController()
    private val backGesture = MessageRouter(messenger)
    private val system = TaggedAdapter(messenger, 18)
    private val navigation = TaggedAdapter(messenger, 17)
    /** The device's window extensions, which report the window's fold features. */
    val window = backend.CallbackBackend()
    private val layout = CoroutineScope(Dispatchers.Unconfined)

    init {
        val cursorPlugin = MultiCallback(8).apply { viewDelegate = view }
        val cursor = UiConfigSentinel(0).apply { value = MessageRouter(cursorPlugin, 11) }
        Channel(messenger, "flutter/mousecursor", StandardMethodCodec.INSTANCE, null).setHandler(MessageRouter(cursor, 8))
        Channel(messenger, "flutter/platform_views", StandardMethodCodec.INSTANCE, null).setHandler(MessageRouter(HandlerHolder(platformViews), 9))
        val scribe = UiConfigSentinel(0).apply { value = l9_2(null, activity.getSystemService(InputMethodManager::class.java), view) }
        Channel(messenger, "flutter/scribe", JsonMethodCodec.INSTANCE, null).setHandler(MessageRouter(scribe, 10))
        val spellCheck = UiConfigSentinel(0).apply { value = io.flutter.plugin.editing.g_2(activity) }
        Channel(messenger, "flutter/spellcheck", StandardMethodCodec.INSTANCE, null).setHandler(MessageRouter(spellCheck, 12))
        TaggedAdapter(messenger)
        val processText = ProcessTextHandler(activity.packageManager).also { it.activity = activity }
        binding.addActivityResultListener(processText::onActivityResult)
        Channel(messenger, "flutter/processtext", StandardMethodCodec.INSTANCE, null).setHandler(TaggedAdapter(ValueHolder(processText), 16))
        Channel(messenger, "flutter/sensitivecontent", StandardMethodCodec.INSTANCE, null)
            .setHandler(TaggedAdapter(TaggedHolder(SensitiveContentHandler(view), 0), 15))
        val tracker = InfoTracker(window)
        layout.launch {
            callbackFlow<WindowLayoutInfo> { WorkflowCoroutine(tracker, activity, 5).invoke(this) }
                .collect { view.displayFeatures = it.displayFeatures }
        }
    }

    /** The route that the activity was asked to show goes to Dart. */
    fun pushRoute(route: String) = (navigation.target as Channel).invokeMethod("pushRoute", route)

    /** Dart is told that memory runs low. */
    fun memoryPressure() = (system.target as Channel).send(mapOf("type" to "memoryPressure"))

    /** The engine is detached: the Flutter view stops following the window's layout. */
    fun close() = layout.cancel()

    /** A back gesture's step ("startBackGesture", "updateBackGestureProgress", "commitBackGesture", "cancelBackGesture") goes to Dart. */
    fun backGesture(method: String, event: BackEvent?) {
        (backGesture.delegate as Channel).invokeMethod(method, event?.let(MessageRouter::backEventToMap))
    }
}
