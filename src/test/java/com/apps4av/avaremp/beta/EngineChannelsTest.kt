package com.apps4av.avaremp.beta

import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.InputEvent
import android.view.KeyEvent
import android.webkit.WebView
import androidx.webkit.WebViewCompat
import channel.MethodCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers.ClassParameter
import web.OwnershipCallback
import webbridge.WebBridgeModel
import webbridge.WebMessageHandler
import webkit.WebViewProvider
import io.flutter.embedding.engine.FlutterJNI
import org.robolectric.util.ReflectionHelpers
import org.junit.Assert.assertEquals
import tracking.FoldingFeature
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class EngineChannelsTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** A JPEG of [width] x [height] whose Exif header gives [orientation] (6 is a quarter turn). */
    private fun jpeg(width: Int, height: Int, orientation: Int): ByteArray {
        val plain = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        val exif = byteArrayOf(-1, -31, 0, 34, 69, 120, 105, 102, 0, 0, 77, 77, 0, 42, 0, 0, 0, 8, 0, 1, 1, 18, 0, 3, 0, 0, 0, 1, 0, orientation.toByte(), 0, 0, 0, 0, 0, 0)
        return plain.copyOfRange(0, 2) + exif + plain.copyOfRange(2, plain.size)
    }

    @Test
    fun imageDecodeReadsTheHeaderAndTurnsByTheOrientation() {
        val turned = FlutterJNI.decodeImage(ByteBuffer.wrap(jpeg(40, 20, 6)), 7L)!!
        assertEquals(20 to 40, turned.width to turned.height)
        val upright = FlutterJNI.decodeImage(ByteBuffer.wrap(jpeg(40, 20, 1)), 8L)!!
        assertEquals(40 to 20, upright.width to upright.height)
        assertEquals(40 to 20, FlutterJNI.headerSizes[7L])
    }

    /** Dart's part calls [method] on [channel]; the answer's envelope. */
    private fun call(channel: String, method: String, arguments: Any?): Any? {
        val replies = ArrayList<Any?>()
        activity.engine.messenger.fromDart(channel, MethodCall(method, arguments)) { replies.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        return replies.single()
    }

    @Test
    fun engineChannelsAnswerDartAndTheCursorFallsBackToTheBasicOne() {
        val channels = activity.engine.channels!!
        fun cursor(kind: String): Any? {
            assertEquals(listOf(true), call("flutter/mousecursor", "activateSystemCursor", hashMapOf("kind" to kind)))
            return ReflectionHelpers.callInstanceMethod<Int>(channels.view.pointerIcon, "getType")
        }
        assertEquals(1002, cursor("click"))
        assertEquals(1016, cursor("resizeDownLeft"))
        assertEquals(1000, cursor("no such cursor"))
        // Platform views: a texture-mode view answers its texture id, then its new size.
        assertEquals(listOf(3L), call("flutter/platform_views", "create", mapOf("id" to 3, "viewType" to "map", "width" to 100.0, "height" to 50.0, "direction" to 0)))
        assertEquals(listOf(mapOf("width" to 80.0, "height" to 40.0)), call("flutter/platform_views", "resize", mapOf("id" to 3, "width" to 80.0, "height" to 40.0)))
        assertEquals(listOf(null), call("flutter/platform_views", "dispose", mapOf("id" to 3)))
        assertEquals(emptySet<Int>(), channels.platformViews.views.keys)
        assertEquals("error", (call("flutter/platform_views", "dispose", mapOf("id" to 3)) as List<*>)[0])
        // A handler's exception (an integer width) answers Dart with an error.
        assertEquals("error", (call("flutter/platform_views", "create", mapOf("id" to 4, "viewType" to "map", "width" to 100, "height" to 50.0, "direction" to 0)) as List<*>)[0])
        assertEquals(listOf(false), call("flutter/scribe", "Scribe.isFeatureAvailable", null))
        assertEquals(listOf(emptyList<Any>()), call("flutter/spellcheck", "SpellCheck.initiateSpellCheck", arrayListOf("en-US", "helo wrld")))
    }

    /** Predictive back as the manifest's enableOnBackInvokedCallback asks for it (Debian's aapt knows Android 10's attributes only). */
    @Test
    fun backGestureReachesDart() {
        ReflectionHelpers.callInstanceMethod<Any?>(RuntimeEnvironment.getApplication().applicationInfo, "setEnableOnBackInvokedCallback", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true).get()
        // The system hands the back key to the window's view root.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            ReflectionHelpers.callInstanceMethod<Any?>(activity.window.decorView.viewRootImpl, "dispatchInputEvent", ClassParameter.from(InputEvent::class.java, KeyEvent(action, KeyEvent.KEYCODE_BACK)))
        }
        shadowOf(Looper.getMainLooper()).idle()
        val sent = activity.engine.messenger.sentToDart.map { (channel, call) -> channel to (call as MethodCall).method }
        assertEquals(listOf("flutter/backgesture" to "startBackGesture", "flutter/backgesture" to "commitBackGesture"), sent)
    }

    @Test
    fun aPagesPostedMessageReachesTheWebBridge() {
        val view = WebView(activity)
        val bridge = WebBridgeModel(CoroutineScope(Dispatchers.Unconfined))
        val claims = ArrayList<Boolean>()
        WebViewCompat.addWebMessageListener(view, "bridge", setOf("*"), WebMessageHandler(0, bridge))
        WebViewCompat.addWebMessageListener(view, "owner", setOf("*"), WebMessageHandler(10, OwnershipCallback { claims.add(it) }))
        val origin = Uri.parse("https://example.com")
        WebViewProvider.postFromPage(view, "own", origin, true)
        WebViewProvider.postFromPage(view, "hello", origin, false)
        assertEquals(listOf(Triple("own", origin, true), Triple("hello", origin, false)), bridge.received)
        // Ownership is told only for the main frame.
        assertEquals(listOf(true), claims)
    }

    @Test
    fun routesMemoryPressureAndTheKeyboardStateGoBetweenTheEngineAndDart() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/charts/plate?id=7")))
        controller.get().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW)
        val sent = controller.get().engine.messenger.sentToDart.map { (channel, message) -> channel to ((message as? MethodCall)?.let { it.method to it.arguments } ?: message) }
        assertEquals(listOf("flutter/navigation" to ("pushRoute" to "/charts/plate?id=7"), "flutter/system" to mapOf("type" to "memoryPressure")), sent)
        assertEquals(listOf(emptyMap<Long, Long>()), call("flutter/keyboard", "getKeyboardState", null))
    }

    @Test
    fun processTextListsAndRunsTheTextActivitiesAndSensitiveContentIsTheViews() {
        val editor = ComponentName(activity, "com.example.Editor")
        shadowOf(activity.packageManager).apply {
            addActivityIfNotPresent(editor)
            addIntentFilterForActivity(editor, IntentFilter(Intent.ACTION_PROCESS_TEXT).apply { addDataType("text/plain") })
        }
        assertEquals(listOf(mapOf(editor.className to editor.className)), call("flutter/processtext", "ProcessText.queryTextActions", null))
        val replies = ArrayList<Any?>()
        activity.engine.messenger.fromDart("flutter/processtext", MethodCall("ProcessText.processTextAction", arrayListOf(editor.className, "helo", false))) { replies.add(it) }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("helo", started.intent.getStringExtra(Intent.EXTRA_PROCESS_TEXT))
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(Intent.EXTRA_PROCESS_TEXT, "hello"))
        assertEquals(listOf(listOf("hello")), replies)

        assertEquals(listOf(null), call("flutter/sensitivecontent", "SensitiveContent.setContentSensitivity", 1))
        assertEquals(listOf(1), call("flutter/sensitivecontent", "SensitiveContent.getContentSensitivity", null))
        assertEquals("contentSensitivityIndex 5 not known to the SensitiveContentChannel.", (call("flutter/sensitivecontent", "SensitiveContent.setContentSensitivity", 5) as List<*>)[1])
    }

    @Test
    fun aFoldReachesTheFlutterViewWhileTheEngineIsAttached() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val channels = controller.get().engine.channels!!
        val fold = FoldingFeature(Rect(0, 400, 800, 400), "fold", "half-opened")
        channels.window.report(controller.get(), listOf(fold))
        assertEquals(listOf(fold), channels.view.displayFeatures)
        // Detached, the view no longer listens.
        controller.pause().stop().destroy()
        channels.window.report(controller.get(), emptyList())
        assertEquals(listOf(fold), channels.view.displayFeatures)
    }
}
