/*
 * Share calls pass through ShareCallbackManager so that only one waits at a time, then go to
 * SharePlusHandler, which gets the application context when the engine attaches and the activity
 * when one attaches. The listener registered on the activity binding hands chooser results back to
 * the manager, which answers the waiting call with the chosen app. If the handler throws, the
 * plug-in clears the manager's waiting state itself and answers with an error.
 */
package sharing

import ads.SharePlusHandler
import channel.MethodCall
import channel.MethodHandler
import channel.StandardMethodCodec
import channels.Channel
import engine.ActivityPluginBinding
import engine.FlutterEngine
import engine.FlutterPlugin
import reply.MethodResult

/**
 * The share_plus plug-in: `share` on dev.fluttercommunity.plus/share opens the chooser through its
 * handler (SharePlusHandler kind 12), bound to the activity, whose chooser result answers the call.
 */
class SharePlusPlugin : FlutterPlugin, MethodHandler {
    private val manager = ShareCallbackManager()
    private var share: SharePlusHandler? = null
    private var channel: Channel? = null
    private var binding: ActivityPluginBinding? = null
    /**
     * Returns the manager's verdict, so it claims a result only for SHARE_CODE while a call waits
     * and returns false for other request codes.
     */
    private val resultListener = ActivityPluginBinding.ActivityResultListener { requestCode, _, _ -> manager.onActivityResult(requestCode) }

    override fun onAttachedToEngine(engine: FlutterEngine) {
        share = SharePlusHandler(engine.applicationContext!!, manager)
        channel = Channel(engine.messenger, "dev.fluttercommunity.plus/share", StandardMethodCodec.INSTANCE, null).also { it.setHandler(this) }
    }

    override fun onDetachedFromEngine(engine: FlutterEngine) {
        channel?.setHandler(null)
        channel = null
        share = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        this.binding = binding
        // The handler's activity slot is filled here and cleared on detach, so it only holds an
        // activity while one is bound.
        share?.second = binding.activity
        binding.addActivityResultListener(resultListener)
    }

    override fun onDetachedFromActivity() {
        binding?.removeActivityResultListener(resultListener)
        binding = null
        share?.second = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        if (call.method != "share") return result.notImplemented()
        // setCallback has already answered this result with an error when an earlier share still
        // waits, so nothing more is sent.
        if (!manager.setCallback(result)) return
        try {
            // The unchecked cast is suppressed above, so arguments that are not a map throw here
            // and are caught below.
            share!!.share(call.arguments as Map<String, Any?>)
        } catch (error: Throwable) {
            // Without this reset the flag would stay false, and every later share would be refused
            // with "prior share-sheet did not call back".
            manager.isCalledBack.set(true)
            manager.callback = null
            result.error("Share failed", error.message, null)
        }
    }
}
