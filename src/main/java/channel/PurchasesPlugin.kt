/*
 * Bridges the purchases_flutter channel to the Purchases SDK. onMethodCall reads the call's
 * argument map, picks the SDK call by method name and hands it callback objects that end by
 * answering that call's result. The channel exists from engine attach to engine detach. The
 * activity exists from activity attach to activity detach, and setupPurchases and purchaseProduct
 * need it. Each call builds its own PurchaseHandler and MultiCallback around its own result.
 */
package channel

import android.app.Activity
import billing.handlers.CountryCodeLambda
import app.core2.MultiCallback
import billing.handlers.ProductsLambda
import billing.handlers.PurchaseResultLambda
import billing.handlers.ResultLambda
import billing.handlers.TransactionLambda
import channels.Channel
import conversions.Lists
import engine.ActivityPluginBinding
import engine.FlutterEngine
import engine.FlutterPlugin
import base.BaseCallback
import purchases.Purchases
import purchases.PurchasesConfig
import purchases.StoreType
import receivers.ResultReceiver
import reply.MethodResult

/** The purchases plug-in: takes Dart's calls on `purchases_flutter` and hands each to its handler. */
class PurchasesPlugin : FlutterPlugin, MethodHandler {
    private var channel: Channel? = null
    private var engine: FlutterEngine? = null
    private var activity: Activity? = null

    override fun onAttachedToEngine(engine: FlutterEngine) {
        this.engine = engine
        channel = Channel(engine.messenger, "purchases_flutter", StandardMethodCodec.INSTANCE, null).also { it.setHandler(this) }
    }

    /**
     * Only the channel is released here. The engine and activity references stay as they are until
     * they are replaced.
     */
    override fun onDetachedFromEngine(engine: FlutterEngine) {
        channel?.setHandler(null)
        channel = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    /**
     * From here until the next attach, activity!! in setupPurchases and purchaseProduct throws
     * NullPointerException.
     */
    override fun onDetachedFromActivity() {
        activity = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        // A call without arguments gives null here, and any arm that reads args!! then throws.
        val args = call.arguments as Map<*, *>?
        val handler = PurchaseHandler(this, result)
        // This is the failure callback for the arms that get no PurchaseResultLambda pair:
        // getCurrentOfferingForPlacement and logIn.
        val onError = ResultLambda(handler, 0)::invoke
        // Each PurchaseResultLambda and TransactionLambda below is built on this one object, with
        // its own kind number.
        val results = MultiCallback(this, handler)
        when (call.method) {
            "setupPurchases" -> {
                // A missing store falls back to PLAY_STORE. This valueOf runs before the try, so
                // the IllegalArgumentException it throws for an unknown store name is not caught
                // below.
                val store = StoreType.valueOf(args?.get("store") as String? ?: "PLAY_STORE")
                try {
                    // appUserId may be null. The in-app message flag is on only when Dart sent
                    // exactly true, so a missing value counts as false.
                    Purchases.configure(PurchasesConfig(activity!!.applicationContext, args!!["apiKey"] as String, args["appUserId"] as String?, store, args["shouldShowInAppMessagesAutomatically"] == true))
                    result.success(null)
                } catch (e: IllegalArgumentException) {
                    // An IllegalArgumentException from configure becomes a PurchasesError with
                    // code ConfigurationError and an empty details map. It goes out through
                    // Dispatcher.sendError, so Dart gets the code as text.
                    Dispatcher.sendError(this, Lists.toValue(purchases.PurchasesError(e.message, purchases.ErrorCode.ConfigurationError), emptyMap()), result)
                }
            }
            "getOfferings" -> Purchases.getOfferings(PurchaseResultLambda(results, 3)::invoke, PurchaseResultLambda(results, 5)::invoke)
            "getCustomerInfo" -> Purchases.getCustomerInfo(PurchaseResultLambda(results, 0)::invoke, PurchaseResultLambda(results, 2)::invoke)
            "getVirtualCurrencies" -> Purchases.getVirtualCurrencies(PurchaseResultLambda(results, 6)::invoke, PurchaseResultLambda(results, 7)::invoke)
            "redeemWebPurchase" -> Purchases.redeemWebPurchase(args!!["redemptionLink"] as String) { outcome ->
                ads.DispatchLambda(0, object : handlers.BillingHandler { override val callback = results }, outcome).invoke()
            }
            "getCurrentOfferingForPlacement" -> Purchases.getOfferings(onError) {
                // The offerings go through a DispatchingFunction of kind 3 with the placement id,
                // and its answer goes straight to result.success.
                app.paywall2.DispatchingFunction(3, args!!["placementIdentifier"] as String, xf.PendingResult(result::success)).invoke(it)
            }
            "setLogHandler" -> {
                // The forwarder reads channel each time a log arrives. After detach the ?.
                // therefore drops the log rather than sending it.
                logging.LogUtils.a = app.purchases2.DataHolder(logsink.LogForwarder { channel?.invokeMethod("onLogHandlerEvent", it) }, 0)
                result.success(null)
            }
            "restorePurchases" -> Purchases.restorePurchases(PurchaseResultLambda(results, 9)::invoke, PurchaseResultLambda(results, 11)::invoke)
            "logIn" -> Purchases.logIn(args!!["appUserID"] as String, onError, TransactionLambda(results, 2)::invoke)
            "getProductInfo" -> Purchases.getProducts((args!!["productIdentifiers"] as List<*>).map { it as String }, ProductsLambda(handler, 0)::invoke) {
                // The SDK's products are turned into maps one by one with Lists.map before the
                // second ProductsLambda gets them.
                ProductsLambda(handler, 1)(it.map(Lists::map))
            }
            "getStorefront" -> {
                // The receiver answers result.success with whatever it is given, and both
                // CountryCodeLambda kinds are built on it.
                val receiver = ResultReceiver { result.success(it) }
                Purchases.getStorefrontCountryCode(CountryCodeLambda(receiver, 0)::invoke, CountryCodeLambda(receiver, 1)::invoke)
            }
            "setAttributes" -> {
                // Each key must be a String and each value a String or null; anything else throws
                // ClassCastException.
                Purchases.setAttributes((args!!["attributes"] as Map<*, *>).entries.associate { (key, value) -> key as String to value as String? })
                result.success(null)
            }
            // The reserved attributes, each under its argument's name with a $ before it.
            "setEmail", "setPhoneNumber", "setDisplayName" -> {
                // For example, setPhoneNumber loses "set" and its first letter is lowercased,
                // giving phoneNumber. That argument is then stored under the attribute
                // $phoneNumber.
                val name = call.method.removePrefix("set").replaceFirstChar(Char::lowercase)
                Purchases.setAttributes(mapOf("\$$name" to args!![name] as String?))
                result.success(null)
            }
            "purchaseProduct" -> Purchases.purchase(activity!!, args!!["productIdentifier"] as String, TransactionLambda(results, 1)::invoke, TransactionLambda(results, 0)::invoke)
            else -> result.notImplemented()
        }
    }

    companion object {
        /** Hands a call to the plug-in with the answer of [handler]. */
        @JvmStatic
        fun dispatch(plugin: PurchasesPlugin, call: MethodCall?, handler: PurchaseHandler) = plugin.onMethodCall(call!!, handler.result)
    }
}
