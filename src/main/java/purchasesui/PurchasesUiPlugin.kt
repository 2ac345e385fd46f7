package purchasesui

import android.app.Activity
import android.content.Intent
import app.internal.helpers.CaseLambda
import channel.MethodCall
import channel.MethodHandler
import channel.StandardMethodCodec
import channels.Channel
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity
import engine.ActivityPluginBinding
import engine.FlutterEngine
import engine.FlutterPlugin
import java.io.Serializable
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import purchases.Purchases
import reply.MethodResult
import ui.paywall.awaitFetch

/**
 * The purchases UI plug-in: takes Dart's `presentPaywall` and `presentPaywallIfNeeded` on
 * `purchases_ui_flutter` and presents the paywall activity through the paywall library's
 * presenting lambdas (CaseLambda 21 falls back to the current offering, CaseLambda 0 presents or
 * answers NOT_PRESENTED). Dart gets its answer when the paywall closes.
 */
class PurchasesUiPlugin : FlutterPlugin, MethodHandler {
    private var channel: Channel? = null
    private var binding: ActivityPluginBinding? = null

    /** The answer waiting for the paywall that is showing. */
    private var showing: id.PresentationResult? = null

    private val closed = ActivityPluginBinding.ActivityResultListener { requestCode, _, _ ->
        if (requestCode != REQUEST_CODE) return@ActivityResultListener false
        showing?.run { Z("CANCELLED"); Y() }
        showing = null
        true
    }

    override fun onAttachedToEngine(engine: FlutterEngine) {
        channel = Channel(engine.messenger, "purchases_ui_flutter", StandardMethodCodec.INSTANCE, null).also { it.setHandler(this) }
    }

    override fun onDetachedFromEngine(engine: FlutterEngine) {
        channel?.setHandler(null)
        channel = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        this.binding = binding
        binding.addActivityResultListener(closed)
    }

    override fun onDetachedFromActivity() {
        binding?.removeActivityResultListener(closed)
        binding = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        val activity = binding!!.activity
        val offeringId = call.argument("offeringIdentifier") as String?
        val entitlement = call.argument("requiredEntitlementIdentifier") as String?
        val fail = { error: purchases.PurchasesError -> result.error(error.code.code().toString(), error.message, null) }
        val present = { offering: String?, presented: Boolean -> presentation(activity, result, offering, entitlement, call.argument("displayCloseButton") as Boolean? ?: false)(presented) }
        // With no offering named, the current one is shown, or a ConfigurationError answered.
        val resolved = { show: (String?) -> Unit ->
            if (offeringId != null) {
                show(offeringId)
            } else {
                Purchases.getOfferings(fail, CaseLambda(21, ef.HybridPaywall(result) { show(it.offeringId) }, activity)::invoke)
            }
        }
        when (call.method) {
            "presentPaywall" -> resolved { present(it, true) }
            // The customer info is awaited as the paywall library awaits it (ui.paywall.awaitFetch).
            "presentPaywallIfNeeded" -> CoroutineScope(Dispatchers.Unconfined).launch {
                val info = try { Purchases.awaitFetch(xb.i_2.CACHED_OR_FETCHED) as purchases.CustomerInfo } catch (e: purchases.Failure) { return@launch fail(e.error) }
                if (info.entitlements[entitlement]?.isActive == true) present(offeringId, false) else resolved { present(it, true) }
            }
            else -> result.notImplemented()
        }
    }

    /** The presenting lambda of one request: the options Dart gave and the launcher of the paywall activity. */
    private fun presentation(activity: Activity, result: MethodResult, offeringId: String?, entitlement: String?, closeButton: Boolean): CaseLambda {
        val answer = id.PresentationResult(result)
        val options = ae.g_2(null, closeButton, null, null, entitlement, ae.AnswerSlot(answer), offeringId, null, null, null)
        val launcher = object : g.c_2() {
            override fun a(input: Any?) {
                showing = answer
                @Suppress("DEPRECATION")
                activity.startActivityForResult(Intent(activity, PaywallActivity::class.java).putExtra(PaywallActivity.ARGS, input as Serializable), REQUEST_CODE)
            }
        }
        return CaseLambda(0, options, ae.i_2(launcher, null, WeakReference(activity), WeakReference<x4.Fragment>(null)))
    }

    companion object {
        const val REQUEST_CODE = 0x5059
    }
}
