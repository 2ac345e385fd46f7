/*
 * Routes messages between the platform and the app: posted WebView messages, startup
 * configuration, purchase callbacks and key checks, platform-channel method calls, fling animation
 * and window-layout listeners. One class implements many listener interfaces, and each instance
 * plays only the roles that its constructor gives it through `tag` and `delegate`. Every method
 * that reads `delegate` casts it to the type that method needs, so a caller must only invoke the
 * methods that match the object stored there. `onMethodCall` branches on `tag`, so the same
 * handler type serves the cursor, platform-view, stylus and spell-check channels.
 */
package app.platform.bridge

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.PointerIcon
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.window.BackEvent
import animation.AnimationStates
import animation.DecaySpec
import app.AppContextHolder
import async.CoroutineLauncher
import binding.MethodBinding
import app.support.SharedHelpers
import channel.ChannelCall
import channel.MethodHandler
import channel.StandardCodec
import client.ClientHolder
import client.StatusNotifier
import com.google.android.gms.internal.firebase_auth_api.l9_2
import com.revenuecat.purchases.SimulatedStoreErrorDialogActivity
import components.Component
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import engine.EngineMessenger
import frames.FrameCallback
import gestures.FlingAnimator
import gestures.FlingCompletion
import gestures.FlingHandler
import gestures.FlingResult
import handlers.KindHandler
import webbridge.WebMessageHandler as MessageHandler
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import layout.LayoutCallback
import callbacks.EventListener
import callbacks.LifecycleListener
import logging.LogSettings
import logging.Measurement
import text.Cursor
import app.core2.MultiCallback
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface
import overlay.ContentHolder
import overlay.OverlayStep
import peers.PeerFactory
import platformview.ChannelResult
import platformview.PlatformViewHandler
import platformview.ViewCreationRequest
import platformview.ViewResizeRequest
import platformview.ViewTouchEvent
import pointer.CursorViewDelegate
import purchases.ErrorCode
import purchases.KeyPlatform
import purchases.KeyValidation
import purchases.LogSeverity
import purchases.OfferingSet
import purchases.PurchaseFailure
import purchases.PurchasesConfig
import purchases.StoreType
import refs.ListenerRef
import replies.ResultForwarder
import scroll.DragScope
import startup.StartUpConfig
import tasks.TaskRunnable
import text.StringFormatting
import ui.HostView
import ui.LookupMap
import views.HandlerHolder
import web.OwnershipCallback
import webbridge.PostMessageTask
import webbridge.WebBridgeModel
import windowlayout.ConsumerHandler
import windowlayout.ConsumerSubscription

/**
 * The two fields are set only in the constructors and never reassigned here, so an instance keeps
 * one role for its whole life.
 */
class MessageRouter : WebMessageListenerBoundaryInterface, WebViewStartUpConfigBoundaryInterface,
    com.google.android.gms.common.api.internal.Notifier, OverlayStep, MethodHandler, FlingHandler, EventListener {

    /**
     * Chooses the branch in `onMethodCall`: 8 is cursors, 9 is platform views, 10 is stylus
     * handwriting, and any other value is spell check. The constructors set 16, 7, 3 or a value
     * the caller passes.
     */
    @JvmField val tag: Int
    /**
     * The collaborator for the instance's role. Each method casts it with `as`, so a wrong runtime
     * type throws ClassCastException at the first use, and a null throws when it is cast to a
     * non-null type.
     */
    @JvmField var delegate: Any? = null

    /**
     * Leaves `delegate` null, so only methods that never read it, such as
     * `shouldRunUiThreadStartUpTasks` and `getSupportedFeatures`, work on this instance.
     */
    constructor() {
        tag = 16
    }

    /**
     * General form: the caller picks both the role tag and the matching delegate, and must keep
     * the two consistent.
     */
    constructor(o: Any?, i1: Int) {
        tag = i1
        delegate = o
    }

    /**
     * Creates a standard-codec binding on the "flutter/backgesture" channel and keeps it in
     * `delegate`. It then installs a KindHandler as that binding's handler, so incoming
     * back-gesture calls go to that handler and not to this object.
     */
    constructor(b: EngineMessenger) {
        tag = 7
        val s0 = KindHandler(27)
        val e = MethodBinding(b, "flutter/backgesture", StandardCodec.INSTANCE, null)
        delegate = e
        e.setHandler(s0)
    }

    /**
     * Wraps the component in a HandlerHolder, the same holder type that the platform-view branch
     * of `onMethodCall` reads its handler from.
     */
    constructor(m: Component) {
        tag = 3
        delegate = HandlerHolder(m)
    }

    /**
     * Turns a posted web message into a Cursor and hands it to the MessageHandler in `delegate`,
     * picking the target by the handler's kind. Messages whose payload cannot be turned into a
     * Cursor are dropped without a reply.
     */
    override fun onPostMessage(view: WebView, handler: InvocationHandler, uri: Uri, z: Boolean, handler1: InvocationHandler) {
        // The boundary objects arrive as InvocationHandlers and must be cast through
        // `castBoundary` before any of their methods can be called.
        val wmbi = SharedHelpers.castBoundary(WebMessageBoundaryInterface::class.java, handler) as WebMessageBoundaryInterface
        val ports = wmbi.getPorts()
        // Each port gets its own UiConfigSentinel holder, filled in the loop that follows.
        val js = Array(ports.size) { UiConfigSentinel(0) }
        for (i1 in ports.indices) {
            val handler2 = ports[i1]
            js[i1].value = SharedHelpers.castBoundary(WebMessagePortBoundaryInterface::class.java, handler2) as WebMessagePortBoundaryInterface
        }
        // Filled either from the typed payload or from the older plain-data call, depending on
        // which of the two the WebView supports.
        val a_: Cursor?
        if (WebMessageFeatures.PAYLOAD.isSupported()) {
            // Type 0 is read as a string and type 1 as an array buffer. Any other type leaves the
            // value null, which drops the message at the null check below.
            val wmpbi = SharedHelpers.castBoundary(WebMessagePayloadBoundaryInterface::class.java, wmbi.getMessagePayload()) as WebMessagePayloadBoundaryInterface
            val type = wmpbi.getType()
            a_ = if (type == 0) Cursor(wmpbi.getAsString(), 2, 0.toByte())
            else if (type == 1) Cursor(wmpbi.getAsArrayBuffer())
            else null
        } else {
            // Without payload support the message can only be read as string data.
            val data = wmbi.getData()
            a_ = Cursor(data, 2, 0.toByte())
        }
        // Only a decoded message reaches the reply-proxy and dispatch steps.
        if (a_ != null) {
            val iobi: IsomorphicObjectBoundaryInterface = SharedHelpers.castBoundary(JsReplyProxyBoundaryInterface::class.java, handler1) as JsReplyProxyBoundaryInterface
            // Looks up or creates the peer object tied to this reply proxy, built by a
            // PeerFactory.
            val orCreatePeer = iobi.getOrCreatePeer(PeerFactory(iobi, 5)) as JsReplyPeer
            val b1 = delegate as MessageHandler
            // Kind 10 treats the message as an ownership signal. Every other kind forwards the
            // text to the bridge model.
            when (b1.kind) {
                10 -> {
                    val b2 = b1.target as OwnershipCallback
                    // The ownership callback runs only when the boolean flag is true. It receives
                    // true exactly when the text is "own"; for example, "own" gives true and
                    // "released" gives false.
                    if (z) {
                        b2.invoke(a_.getString() == "own")
                    }
                }
                else -> {
                    val b2 = b1.target as WebBridgeModel
                    val s = a_.getString()
                    // A null string launches nothing. Otherwise the post is handed to a coroutine
                    // in the model's own scope with the text, the origin URI and the flag.
                    if (s != null) {
                        CoroutineLauncher.startDefault(b2.scope, null, PostMessageTask(b2, s, uri, z, null), 3)
                    }
                }
            }
        }
    }

    /**
     * Both purchase callbacks pass their argument straight on to the LifecycleListener held in
     * `delegate`, with no work of their own.
     */
    override fun onError(error: PurchaseFailure) {
        (delegate as LifecycleListener).onStart(error)
    }

    override fun onReceived(offerings: OfferingSet) {
        (delegate as LifecycleListener).onClose(offerings)
    }

    /**
     * A constant answer that needs no delegate.
     */
    override fun shouldRunUiThreadStartUpTasks(): Boolean {
        return true
    }

    /**
     * The executor and the profile names both come from the StartUpConfig in `delegate`, so that
     * config must be in place before the WebView asks for them.
     */
    override fun getBackgroundExecutor(): Executor {
        return (delegate as StartUpConfig).executor
    }

    override fun getProfileNamesToLoad(): Set<String> {
        return (delegate as StartUpConfig).profileNames
    }

    /**
     * Advertises exactly two feature names. The array-buffer one goes with the type-1 payload
     * branch in `onPostMessage`.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * Clears the state's `b` flag and reads the listener while holding the state's lock. The
     * notification goes out only after the lock is released, and only if a listener was set.
     */
    override fun h(o: Any?) {
        val b1 = (delegate as ClientHolder).state
        // The synchronized block returns the listener, so the value read under the lock is the one
        // used outside it.
        val b2 = synchronized(b1) {
            b1.b = false
            (b1.c as ListenerRef).listener as com.google.android.gms.common.api.internal.i_2?
        }
        if (b2 != null) {
            (b1.d as StatusNotifier).notifyStatus(b2, 2441)
        }
    }

    /**
     * Runs a TaskRunnable built on this router inside a trace section named "build overlays".
     */
    override fun run() {
        (delegate as ContentHolder).traceSection("build overlays", TaskRunnable(this, 9))
    }

    /**
     * Maps a cursor name to a system pointer type and sets that icon on the host view. Names that
     * are not in the table fall back to 1000, the same value stored for "basic". For example,
     * "grab" gives 1020, which becomes `PointerIcon.getSystemIcon(context, 1020)`.
     */
    fun activateSystemCursor(s: String?) {
        val b1 = (delegate as MultiCallback).viewDelegate as CursorViewDelegate
        val integer = 1000
        // The cursor-name to system pointer type table is built once and shared.
        if (MultiCallback.systemCursors == null) {
            // Several names share one value. "move" and "allScroll" both give 1013, and
            // resizeColumn, resizeLeft, resizeRight and resizeLeftRight all give 1014. "none" maps
            // to 0.
            val c0 = LookupMap(0)
            c0.put("alias", 1010)
            val integer1 = 1013
            c0.put("allScroll", integer1)
            c0.put("basic", integer)
            c0.put("cell", 1006)
            c0.put("click", 1002)
            c0.put("contextMenu", 1001)
            c0.put("copy", 1011)
            val integer2 = 1012
            c0.put("forbidden", integer2)
            c0.put("grab", 1020)
            c0.put("grabbing", 1021)
            c0.put("help", 1003)
            c0.put("move", integer1)
            c0.put("none", 0)
            c0.put("noDrop", integer2)
            c0.put("precise", 1007)
            c0.put("text", 1008)
            val integer3 = 1014
            c0.put("resizeColumn", integer3)
            val integer4 = 1015
            c0.put("resizeDown", integer4)
            val integer5 = 1016
            c0.put("resizeDownLeft", integer5)
            val integer6 = 1017
            c0.put("resizeDownRight", integer6)
            c0.put("resizeLeft", integer3)
            c0.put("resizeLeftRight", integer3)
            c0.put("resizeRight", integer3)
            c0.put("resizeRow", integer4)
            c0.put("resizeUp", integer4)
            c0.put("resizeUpDown", integer4)
            c0.put("resizeUpLeft", integer6)
            c0.put("resizeUpRight", integer5)
            c0.put("resizeUpLeftDownRight", integer6)
            c0.put("resizeUpRightDownLeft", integer5)
            c0.put("verticalText", 1009)
            c0.put("wait", 1004)
            c0.put("zoomIn", 1018)
            c0.put("zoomOut", 1019)
            MultiCallback.systemCursors = c0
        }
        // The default comes from the same local `integer` that was stored for "basic", so unknown
        // names look the same as "basic".
        val intValue = MultiCallback.systemCursors!!.getOrDefault(s, integer) as Int
        // The delegate must also be a HostView, because the context needed to look up the system
        // icon comes from it.
        b1.setPointerIcon(PointerIcon.getSystemIcon((b1 as HostView).getContext(), intValue))
    }

    /**
     * Loads `java.util.function.Consumer` by name through the ClassLoader in `delegate`, so the
     * proxy and the method lookups all use that loader's Class object.
     */
    fun consumerClass(): Class<*> {
        return (delegate as ClassLoader).loadClass("java.util.function.Consumer")
    }

    /**
     * Registers a window-layout listener by reflection. It builds a dynamic proxy that implements
     * Consumer and routes its calls to a ConsumerHandler wrapping `e` and `b`. It then calls
     * `addWindowLayoutInfoListener(activity, proxy)` on `o` and returns a subscription holding the
     * remove method, `o` and the same proxy, so removal passes the exact instance that was added.
     * A missing method on `o` throws NoSuchMethodException to the caller.
     */
    fun addLayoutInfoListener(o: Any, e: kotlin.jvm.internal.ClassReference, activity: Activity, b: LayoutCallback): ConsumerSubscription {
        val os = arrayOfNulls<Any>(2)
        os[0] = activity
        val handler = ConsumerHandler(e, b)
        // The proxy must come from the delegate's loader so that it satisfies the Consumer type
        // the target method expects.
        val o1 = Proxy.newProxyInstance((delegate as ClassLoader), arrayOf(consumerClass()), handler)
        os[1] = o1
        o.javaClass.getMethod("addWindowLayoutInfoListener", Activity::class.java, consumerClass()).invoke(o, *os)
        val m = o.javaClass.getMethod("removeWindowLayoutInfoListener", consumerClass())
        return ConsumerSubscription(m, o, o1)
    }

    /**
     * Starts a decay fling. The initial animation state has value 0 and velocity `f2`. The target
     * takes the magnitude of `f1` and the sign of `f2`; for example, f1 = -300 and f2 = 50 give a
     * target of 300.
     */
    override fun fling(r0: DragScope, f1: Float, f2: Float, c: FrameCallback, f3: FlingCompletion): Any? {
        val l = AnimationStates.create(0.0f, f2, 28)
        val abs = Math.abs(f1)
        val o = FlingAnimator.animate(r0, Math.signum(f2) * abs, f1, l, delegate as DecaySpec, c, f3)
        // The suspension marker must be returned as it is, so the caller's coroutine suspends and
        // is resumed later with the result.
        if (o === COROUTINE_SUSPENDED) {
            return o
        }
        // Any other return value is a finished FlingResult.
        return o as FlingResult
    }

    /**
     * Checks a purchases configuration and returns how its API key fits the chosen store. It
     * throws without INTERNET permission, with a blank key, or, on the normal path, when the
     * context's application context is not an Application. It logs guidance for every outcome
     * except VALID. A test-store key in a release build also reports an error and opens an error
     * dialog.
     */
    fun validateApiKey(e2: PurchasesConfig): KeyValidation {
        var b1 = e2.apiKey
        val a1 = e2.context
        // Any non-zero result means the permission is not held, and the method stops before the
        // key is examined.
        if (a1.checkCallingOrSelfPermission("android.permission.INTERNET") != 0) {
            throw IllegalArgumentException("Purchases requires INTERNET permission.")
        }
        if (b1.isBlank()) {
             throw IllegalArgumentException("API key must be set. Get this from the RevenueCat web app")
        }
        val g = e2.store
        // Prefix matching is case-sensitive, and the prefixes are checked in order. A key with no
        // underscore, such as "abc123", is LEGACY. A key that has an underscore but no known
        // prefix, such as "xyz_1", is OTHER_PLATFORM.
        val a_ = when {
            b1.startsWith("goog_", false) -> KeyPlatform.GOOGLE
            b1.startsWith("amzn_", false) -> KeyPlatform.AMAZON
            b1.startsWith("galx_", false) -> KeyPlatform.GALAXY
            b1.startsWith("test_", false) -> KeyPlatform.TEST
            !b1.contains('_') -> KeyPlatform.LEGACY
            else -> KeyPlatform.OTHER_PLATFORM
        }
        // A test key gives SIMULATED_STORE whatever the store is. Matching prefix and store gives
        // VALID, and each listed mismatch has its own value. Any pairing not listed, such as a
        // known prefix with another store type, ends as OTHER_PLATFORM.
        val b_ = when {
            a_ == KeyPlatform.TEST -> KeyValidation.SIMULATED_STORE
            a_ == KeyPlatform.GOOGLE && g == StoreType.PLAY_STORE -> KeyValidation.VALID
            a_ == KeyPlatform.AMAZON && g == StoreType.AMAZON -> KeyValidation.VALID
            a_ == KeyPlatform.GALAXY && g == StoreType.GALAXY -> KeyValidation.VALID
            a_ == KeyPlatform.GOOGLE && g == StoreType.AMAZON -> KeyValidation.GOOGLE_KEY_AMAZON_STORE
            a_ == KeyPlatform.AMAZON && g == StoreType.PLAY_STORE -> KeyValidation.AMAZON_KEY_GOOGLE_STORE
            a_ == KeyPlatform.GOOGLE && g == StoreType.GALAXY -> KeyValidation.GOOGLE_KEY_GALAXY_STORE
            a_ == KeyPlatform.GALAXY && g == StoreType.PLAY_STORE -> KeyValidation.GALAXY_KEY_GOOGLE_STORE
            a_ == KeyPlatform.GALAXY && g == StoreType.AMAZON -> KeyValidation.GALAXY_KEY_AMAZON_STORE
            a_ == KeyPlatform.AMAZON && g == StoreType.GALAXY -> KeyValidation.AMAZON_KEY_GALAXY_STORE
            a_ == KeyPlatform.LEGACY -> KeyValidation.LEGACY
            else -> KeyValidation.OTHER_PLATFORM
        }
        // Mismatch and unrecognised keys are always logged as errors. The legacy and test-store
        // notices are written only when the minimum log level allows their severity.
        when(b_) {
             KeyValidation.AMAZON_KEY_GOOGLE_STORE -> { Measurement.logWriter.error("[Purchases] - ERROR", "Looks like you're using an Amazon API key but have configured the SDK for the Google play store.\nEither use a Google API key which should look like 'goog_1a2b3c4d5e6f7h' or configure the SDK to use Amazon.\nSee https://rev.cat/auth for more details.", null) }
             KeyValidation.GOOGLE_KEY_AMAZON_STORE -> { Measurement.logWriter.error("[Purchases] - ERROR", "Looks like you're using a Google API key but have configured the SDK for the Amazon app store.\nEither use an Amazon API key which should look like 'amzn_1a2b3c4d5e6f7h' or configure the SDK to use Google.\nSee https://rev.cat/auth for more details.", null) }
             KeyValidation.GALAXY_KEY_GOOGLE_STORE -> { Measurement.logWriter.error("[Purchases] - ERROR", "Looks like you're using a Galaxy Store API key but have configured the SDK for the Google Play Store.\nEither use a Google API key which should look like 'goog_1a2b3c4d5e6f7h' or configure the SDK to use the Galaxy Store.\nSee https://rev.cat/auth for more details.", null) }
             KeyValidation.GOOGLE_KEY_GALAXY_STORE -> { Measurement.logWriter.error("[Purchases] - ERROR", "Looks like you're using a Google API key but have configured the SDK for the Galaxy Store.\nEither use a Galaxy Store API key which should look like 'galx_1a2b3c4d5e6f7h' or configure the SDK to use the Play Store.\nSee https://rev.cat/auth for more details.", null) }
             KeyValidation.GALAXY_KEY_AMAZON_STORE -> { Measurement.logWriter.error("[Purchases] - ERROR", "Looks like you're using a Galaxy Store API key but have configured the SDK for the Amazon App Store.\nEither use an Amazon API key which should look like 'amzn_1a2b3c4d5e6f7h' or configure the SDK to use the Galaxy Store.\nSee https://rev.cat/auth for more details.", null) }
             KeyValidation.AMAZON_KEY_GALAXY_STORE -> { Measurement.logWriter.error("[Purchases] - ERROR", "Looks like you're using an Amazon API key but have configured the SDK for the Galaxy Store.\nEither use a Galaxy Store API key which should look like 'galx_1a2b3c4d5e6f7h' or configure the SDK to use Amazon.\nSee https://rev.cat/auth for more details.", null) }
             KeyValidation.LEGACY -> {
                 val s0 = LogSeverity.DEBUG
                 val a2 = Measurement.logWriter
                 // Logs only when the configured minimum level is at or below DEBUG.
                 if (LogSettings.minLevel.compareTo(s0) <= 0) {
                     StringFormatting.logWithPrefix(s0, StringBuilder("[Purchases] - "), a2, "Looks like you're using a legacy API key.\nThis is still supported, but it's recommended to migrate to using platform-specific API key, which should look like 'goog_1a2b3c4d5e6f7h', 'amzn_1a2b3c4d5e6f7h', or 'galx_1a2b3c4d5e6f7h'.\nSee https://rev.cat/auth for more details.")
                 }
             }
             KeyValidation.OTHER_PLATFORM -> { Measurement.logWriter.error("[Purchases] - ERROR", "The specified API Key is not recognized.\nEnsure that you are using the public app-specific API key, which should look like 'goog_1a2b3c4d5e6f7h', 'amzn_1a2b3c4d5e6f7h', or 'galx_1a2b3c4d5e6f7h'.\nSee https://rev.cat/auth for more details.", null) }
             KeyValidation.SIMULATED_STORE -> {
                 val s0 = LogSeverity.WARN
                 val a2 = Measurement.logWriter
                 // Logs only when the configured minimum level is at or below WARN.
                 if (LogSettings.minLevel.compareTo(s0) <= 0) {
                     a2.warn("[Purchases] - " + s0.name, "Using a Test Store API key.\nThe Test Store is for development only. Never use a Test Store API key in production. Our SDK will crash if using it in production. Test Store purchases are simulated, do not use Google Play or Amazon store, and generate no revenue. Apps submitted with a Test Store API key will be rejected during App Review.")
                 }
             }
             else -> { }
        }
        // A test store key in a non-debuggable build shows the error dialog unless one of the overrides is set.
        val i1 = ((delegate as AppContextHolder).context.applicationInfo.flags and 2) == 0 && b_ == KeyValidation.SIMULATED_STORE
        // The options can turn off the release check or override it, and either one skips the
        // dialog.
        val i2 = e2.testStoreOptions
        val i3 = i2.releaseCheckDisabled || i2.releaseCheckOverridden
        if (i1 && !i3) {
            // Splits the key after its first underscore: the prefix including the underscore stays
            // visible, and the rest is shortened below.
            val i4 = b1.indexOf('_')
            val s: String
            val s1: String
            if (i4 == -1) {
                s = ""
                s1 = b1
            } else {
                val i5 = i4 + 1
                s = b1.take(i5)
                s1 = b1.substring(i5)
            }
            // Keeps the prefix, the first two and the last four characters of the key.
            if (s1.length >= 6) {
                // For example, "test_abcdef1234" has the rest "abcdef1234" and becomes
                // "test_ab********1234". A rest shorter than six characters is left as it is.
                val s2 = s1.take(2)
                val length = s1.length
                val s3 = s1.substring(length - (if (4 > length) length else 4))
                b1 = s + s2 + "********" + s3
            }
            val g1 = ErrorCode.ConfigurationError
            val message = "Test Store API key used in release build: " + b1 +
                ". Please configure the Play Store/Amazon app on the RevenueCat dashboard and use its corresponding API key before releasing. Visit https://rev.cat/sdk-test-store to learn more."
            // The error is reported before the dialog opens, and it carries the masked key, not
            // the full key.
            Measurement.reportError(PurchaseFailure(message, g1))
            // The dialog gets only the masked key, under the "redactedApiKey" extra.
            val intent = Intent(a1, SimulatedStoreErrorDialogActivity::class.java)
            intent.addFlags(268435456)
            intent.putExtra("redactedApiKey", b1)
            a1.startActivity(intent)
            // This path returns before the application-context check below.
            return b_
        }
        // Runs last, so on this path the logging above has already happened even when this throws.
        if (a1.applicationContext !is Application) {
            throw IllegalArgumentException("Needs an application context.")
        }
        return b_
    }

    /**
     * Dispatches a channel call by `tag`. Each branch first reads its target from `delegate` and
     * does nothing, with no reply at all, when that target is null.
     */
    override fun onMethodCall(n: ChannelCall, g: ChannelResult) {
        when (tag) {
            // Cursor channel: the holder must contain another MessageRouter, which does the icon
            // work.
            8 -> {
                val b1 = delegate as UiConfigSentinel
                if ((b1.value as MessageRouter?) != null) {
                    val a2 = n.method
                    try {
                        // Only "activateSystemCursor" is handled here, with its cursor name under
                        // the "kind" argument.
                        if (a2 == "activateSystemCursor") {
                            val s = (n.arguments as HashMap<*, *>)["kind"] as String?
                            try {
                                (b1.value as MessageRouter).activateSystemCursor(s)
                            } catch (e: Exception) {
                                // A failure while setting the cursor replies with an error and
                                // returns, so no success reply follows it.
                                g.error("error", "Error when setting cursors: " + e.message, null)
                                return
                            }
                            g.success(true)
                        }
                    } catch (e: Exception) {
                        // Catches errors thrown outside the cursor call itself, such as arguments
                        // that are not a HashMap.
                        g.error("error", "Unhandled error: " + e.message, null)
                    }
                }
            }
            // Platform-view channel. In every case below only IllegalStateException becomes an
            // error reply; other exceptions, such as failed casts or missing arguments, go up to
            // the caller.
            9 -> {
                val b1 = delegate as HandlerHolder
                val c1 = b1.handler as PlatformViewHandler?
                if (c1 != null) {
                    val a2 = n.method
                    val b2 = n.arguments
                    // Any method name not listed here gets a not-implemented reply.
                    when (a2) {
                        "create" -> {
                            val map = b2 as Map<*, *>
                            // A missing "hybrid" key counts as false, and a missing "params" key
                            // gives a null buffer.
                            val i1 = map.containsKey("hybrid") && map["hybrid"] as Boolean
                            val buffer: ByteBuffer? = if (map.containsKey("params")) {
                                ByteBuffer.wrap(map["params"] as ByteArray)
                            } else {
                                null
                            }
                            try {
                                // Composition mode is checked before the hybrid flag, so it wins
                                // even when "hybrid" is true. Its request carries zero position
                                // and size.
                                if ((b1.handler as PlatformViewHandler).usesCompositionMode()) {
                                    val intValue = map["id"] as Int
                                    val s = map["viewType"] as String?
                                    val intValue1 = map["direction"] as Int
                                    val request = ViewCreationRequest(intValue, s, 0.0, 0.0, 0.0, 0.0, intValue1, 0, buffer)
                                    (b1.handler as PlatformViewHandler).createComposited(request)
                                    g.success(null)
                                } else if (i1) {
                                    val intValue = map["id"] as Int
                                    val s = map["viewType"] as String?
                                    val intValue1 = map["direction"] as Int
                                    // Hybrid views are also created without position or size. Only
                                    // the texture path below reads geometry.
                                    val request = ViewCreationRequest(intValue, s, 0.0, 0.0, 0.0, 0.0, intValue1, 3, buffer)
                                    (b1.handler as PlatformViewHandler).createHybrid(request)
                                    g.success(null)
                                } else {
                                    // Missing "hybridFallback", "top" or "left" default to false,
                                    // 0.0 and 0.0. "id", "width", "height" and "direction" must be
                                    // present, or the casts throw.
                                    val i2 = map.containsKey("hybridFallback") && map["hybridFallback"] as Boolean
                                    val intValue = map["id"] as Int
                                    val s = map["viewType"] as String?
                                    val d = if (map.containsKey("top")) map["top"] as Double else 0.0
                                    val d1 = if (map.containsKey("left")) map["left"] as Double else 0.0
                                    val doubleValue = map["width"] as Double
                                    val doubleValue1 = map["height"] as Double
                                    val intValue1 = map["direction"] as Int
                                    val request = ViewCreationRequest(intValue, s, d, d1, doubleValue, doubleValue1,
                                        intValue1, if (i2) 2 else 1, buffer)
                                    // A return of -2 means the view fell back to hybrid mode. Any
                                    // other value is sent back to the caller as the reply.
                                    val l = (b1.handler as PlatformViewHandler).createTextureView(request)
                                    if (l == -2L) {
                                        // A fallback that was not asked for throws AssertionError.
                                        // That error is not an IllegalStateException, so it is not
                                        // turned into an error reply.
                                        if (!i2) {
                                            throw AssertionError("Platform view attempted to fall back to hybrid mode when not requested.")
                                        }
                                        g.success(null)
                                    } else {
                                        g.success(l)
                                    }
                                }
                            } catch (e: IllegalStateException) {
                                // Sends the full stack trace as the error message.
                                g.error("error", Log.getStackTraceString(e), null)
                            }
                        }
                        "offset" -> {
                            val map = b2 as Map<*, *>
                            try {
                                // "offset" needs "id", "top" and "left", with no defaults.
                                c1.offset(map["id"] as Int, map["top"] as Double, map["left"] as Double)
                                g.success(null)
                            } catch (e: IllegalStateException) {
                                g.error("error", Log.getStackTraceString(e), null)
                            }
                        }
                        "resize" -> {
                            val map = b2 as Map<*, *>
                            val request = ViewResizeRequest(map["id"] as Int, map["width"] as Double, map["height"] as Double)
                            // No reply is sent here on success: the ResultForwarder wrapping `g`
                            // passes the handler's result back later.
                            try {
                                (b1.handler as PlatformViewHandler).resize(request, ResultForwarder(g, 1))
                            } catch (e: IllegalStateException) {
                                g.error("error", Log.getStackTraceString(e), null)
                            }
                        }
                        "clearFocus" -> {
                            // "clearFocus" takes a bare view id as its argument, not a map.
                            val intValue = b2 as Int
                            try {
                                (b1.handler as PlatformViewHandler).clearFocus(intValue)
                                g.success(null)
                            } catch (e: IllegalStateException) {
                                g.error("error", Log.getStackTraceString(e), null)
                            }
                        }
                        "synchronizeToNativeViewHierarchy" -> {
                            // The argument is a bare boolean that is passed straight through.
                            val booleanValue = b2 as Boolean
                            try {
                                (b1.handler as PlatformViewHandler).synchronizeToNativeViewHierarchy(booleanValue)
                                g.success(null)
                            } catch (e: IllegalStateException) {
                                g.error("error", Log.getStackTraceString(e), null)
                            }
                        }
                        "touch" -> {
                            // The touch arguments form a positional list of at least 16 entries.
                            // Entries 5 and 6 pass through uncast, 9 and 10 are doubles narrowed
                            // to float, and 15 is any Number widened to long.
                            val list = b2 as List<*>
                            val event = ViewTouchEvent(list[0] as Int, list[1] as Number,
                                list[2] as Number, list[3] as Int, list[4] as Int,
                                list[5], list[6], list[7] as Int, list[8] as Int,
                                (list[9] as Double).toFloat(),
                                (list[10] as Double).toFloat(), list[11] as Int,
                                list[12] as Int, list[13] as Int, list[14] as Int,
                                (list[15] as Number).toLong())
                            try {
                                (b1.handler as PlatformViewHandler).onTouch(event)
                                g.success(null)
                            } catch (e: IllegalStateException) {
                                g.error("error", Log.getStackTraceString(e), null)
                            }
                        }
                        "setDirection" -> {
                            // "setDirection" needs both "id" and "direction".
                            val map = b2 as Map<*, *>
                            val intValue = map["id"] as Int
                            val intValue1 = map["direction"] as Int
                            try {
                                (b1.handler as PlatformViewHandler).setDirection(intValue, intValue1)
                                g.success(null)
                            } catch (e: IllegalStateException) {
                                g.error("error", Log.getStackTraceString(e), null)
                            }
                        }
                        "dispose" -> {
                            // "dispose" reads only the "id" entry of the map.
                            val intValue = (b2 as Map<*, *>)["id"] as Int
                            try {
                                (b1.handler as PlatformViewHandler).dispose(intValue)
                                g.success(null)
                            } catch (e: IllegalStateException) {
                                g.error("error", Log.getStackTraceString(e), null)
                            }
                        }
                        else -> g.notImplemented()
                    }
                }
            }
            // Stylus handwriting channel. Each method checks the platform API level before it
            // calls the input method manager.
            10 -> {
                val b1 = (delegate as UiConfigSentinel).value as l9_2?
                if (b1 != null) {
                    when (n.method) {
                        "Scribe.isFeatureAvailable" -> {
                            // Below API level 34 this answers false instead of an error.
                            try {
                                var z = false
                                if (Build.VERSION.SDK_INT >= 34) {
                                    if ((b1.b as InputMethodManager).isStylusHandwritingAvailable()) {
                                        z = true
                                    }
                                }
                                g.success(z)
                            } catch (e: IllegalStateException) {
                                g.error("error", e.message, null)
                            }
                        }
                        "Scribe.startStylusHandwriting" -> {
                            // Starting handwriting needs API level 33, but checking availability
                            // needs 34.
                            if (Build.VERSION.SDK_INT < 33) {
                                g.error("error", "Requires API level 33 or higher.", null)
                            } else {
                                try {
                                    (b1.b as InputMethodManager).startStylusHandwriting(b1.c as View)
                                    g.success(null)
                                } catch (e: IllegalStateException) {
                                    g.error("error", e.message, null)
                                }
                            }
                        }
                        "Scribe.isStylusHandwritingAvailable" -> {
                            // Unlike "Scribe.isFeatureAvailable", this method replies with an
                            // error below API level 34.
                            if (Build.VERSION.SDK_INT < 34) {
                                g.error("error", "Requires API level 34 or higher.", null)
                            } else {
                                try {
                                    g.success((b1.b as InputMethodManager).isStylusHandwritingAvailable())
                                } catch (e: IllegalStateException) {
                                    g.error("error", e.message, null)
                                }
                            }
                        }
                        else -> g.notImplemented()
                    }
                }
            }
            else -> {
                // Every other tag, including 3, 7 and 16, reaches this spell-check branch, which
                // casts the delegate to UiConfigSentinel.
                val b1 = delegate as UiConfigSentinel
                if ((b1.value as io.flutter.plugin.editing.g_2?) != null) {
                    val a2 = n.method
                    val b2 = n.arguments
                    // Any other method name gets a not-implemented reply.
                    if (a2 != "SpellCheck.initiateSpellCheck") {
                        g.notImplemented()
                    } else {
                        try {
                            // The arguments must be a list whose first two entries are strings or
                            // null. The reply object is passed on, so this branch replies itself
                            // only on IllegalStateException.
                            val list = b2 as ArrayList<*>
                            val s = list[0] as String?
                            val s1 = list[1] as String?
                            (b1.value as io.flutter.plugin.editing.g_2).a(s, s1, g)
                        } catch (e: IllegalStateException) {
                            g.error("error", e.message, null)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Turns a back gesture event into a three-entry map for the channel codec. "touchOffset"
         * is a two-item list, or null when either coordinate is NaN; for example, touchX = 12.0
         * and touchY = NaN give null. Progress and swipe edge are copied straight from the event.
         */
        @JvmStatic
        fun backEventToMap(event: BackEvent): HashMap<String, Any?> {
            // Starts with capacity 3 because exactly three keys are written.
            val map = HashMap<String, Any?>(3)

            val touchX = event.touchX
            val touchY = event.touchY
            // Only use the touch coordinates if both coordinates are not NaN.
            val touchOffset =
                if (!touchX.isNaN() && !touchY.isNaN()) {
                    listOf(touchX, touchY)
                } else {
                    null
                }
            // The key is always written, even when its value is null, so the receiver sees an
            // explicit null and not a missing key.
            map["touchOffset"] = touchOffset
            map["progress"] = event.getProgress()
            map["swipeEdge"] = event.getSwipeEdge()

            // The map is newly built on each call.
            return map
        }
    }
}
