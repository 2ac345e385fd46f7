/*
 * Routes many unrelated callbacks through one class. Each instance holds one target object and a
 * kind tag, and every method casts target to the type it expects before forwarding, so only the
 * methods that match the constructor used will work; any other cast throws ClassCastException. The
 * secondary constructors choose the kind and build the target, such as an atomic value, a sparse
 * map, a decay spec or a platform channel. accept and onMethodCall branch on kind again to pick
 * one of two service calls or one of two channel handlers. The remaining methods forward paywall
 * events, proxy WebView factory results, deliver location fixes, settle purchases, pre-download
 * offering images, diff pointer input and write request headers.
 */
package app.bridge2

import adapters.TaggedWrapper
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.util.Pair
import android.webkit.WebView
import blockstore.BlockstoreApi
import blockstore.BlockstoreClientImpl
import blockstore.BlockstoreResultCallback
import blockstore.BlockstoreService
import blockstoremodels.BlockstoreRequest
import callbacks.TaggedCallback
import channel.JsonCodec
import channel.JsonMethodCodec
import channel.MethodCall
import channel.MethodHandler
import channel.Messenger
import channel.StandardMethodCodec
import channels.Channel
import collection.LongSparseMap
import collection.SparseMarkers
import com.google.android.gms.internal.firebase_auth_api.e5_2
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.TaskCompletionSource
import confirmations.ConfirmationRequest
import encoding.TextEncoding
import geolocation.FusedLocationCallback
import headers.Headers
import holders.ValueHolder
import layout.PositionMapper
import listeners.StartUpListener
import messaging.MessageTransport
import models.Transaction
import motion.DefaultDecay
import motion.SplineDecay
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import paywall.PaywallEvent
import paywall.PaywallEventListener
import paywalldata.OfferingImagePreDownloader
import o1.b_2 as PaywallUtils
import paywallview.PaywallHost
import pointer.PointerChange
import pointer.PointerData
import pointer.PointerState
import processtext.ProcessTextHandler
import purchasecallbacks.PurchaseCallback
import purchases.CustomerInfo
import purchases.LogLevel
import purchases.Offering
import purchases.PurchaseType
import purchases.PurchasesError
import purchases.PurchasesOrchestrator
import purchases.TransactionCallback
import purchasescommon.LogLevelHolder
import purchasescommon.LoggerHolder
import purchasescommon.PurchaseFlowState
import recaptcha.RecaptchaClientImpl
import recaptcha.RecaptchaResultCallback
import recaptcha.RecaptchaService
import recaptchamodels.RecaptchaRequest
import reply.MethodResult
import results.ResultUtils
import search.BinarySearch
import sensitivecontent.SensitiveContentHandler
import support.ProxyHandler
import app.support.SharedHelpers
import tasks.TaggedTask
import tracing.TraceSupport
import transport.ClientStream
import transport.TransportState
import units.Density
import util.StringFormatting
import webcompat.StartUpConfig
import webcompat.impl.ProviderFactory
import webcompat.impl.StartUpCallbackAdapter
import app.platform.bridge.MessageRouter as StartUpConfigAdapter
import webcompat.impl.TaggedBox
import webcompat.impl.TaggedHolder
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * target is mutable so the secondary constructors can pass null to the primary constructor and
 * assign the real object afterwards. kind never changes after construction and is read by accept,
 * onMethodCall and the transport constructor.
 */
class TaggedAdapter(
    var target: Any?,
    val kind: Int
) : com.google.android.gms.common.api.internal.l_2<Any?, Any?>,
    PaywallEventListener,
    ProviderFactory,
    com.google.android.gms.common.api.internal.Notifier,
    MethodHandler {

    /**
     * Wraps the config in TaggedWrapper with tag 1 and passes the same callback twice, through
     * StartUpCallbackAdapter tags 0 and 1, so both callback slots of the boundary call reach one
     * TaggedCallback.
     */
    override fun startUpWebView(config: StartUpConfig, callback: TaggedCallback) {
        (target as WebViewProviderFactoryBoundaryInterface)
            .startUpWebView(TaggedWrapper(config, 1), StartUpCallbackAdapter(callback, 0), StartUpCallbackAdapter(callback, 1))
    }

    /**
     * kind 2 comes from the BlockstoreRequest constructor, and every other kind takes the
     * recaptcha branch. Both branches marshal by hand the same way: interface token, a
     * result-callback binder that completes the given TaskCompletionSource, a non-null marker, the
     * request body, then a transact with a branch-specific code.
     */
    override fun accept(client: Any?, taskSource: Any?) {

        when (kind) {
            2 -> {

                val blockstoreClient = client as BlockstoreClientImpl

                val source = taskSource as TaskCompletionSource<*>

                val resultCallback = BlockstoreResultCallback(1, source)

                val service = blockstoreClient.getService() as BlockstoreService

                val request = target as BlockstoreRequest

                val parcel = Parcel.obtain()

                // The token must match the descriptor the remote Binder side enforces, or the
                // remote side rejects the call.
                parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.internal.IBlockstoreService")

                // The callback travels as a binder, so the service answers asynchronously and the
                // task is completed there, not by this method.
                parcel.writeStrongBinder(resultCallback)

                // The 1 marks the request parcelable as present; it must come right before the
                // request body, which is the order the reader expects.
                parcel.writeInt(1)

                request.writeToParcel(parcel, 0)

                service.transact(parcel, 12)
            }

            else -> {

                // Any kind other than 2 reaches here, so target must hold a RecaptchaRequest or
                // the cast fails.
                val recaptchaClient = client as RecaptchaClientImpl

                val source = taskSource as TaskCompletionSource<*>

                val request = target as RecaptchaRequest

                val resultCallback = RecaptchaResultCallback(1, source)

                val service = recaptchaClient.getService() as RecaptchaService

                val parcel = Parcel.obtain()

                parcel.writeInterfaceToken("com.google.android.gms.recaptchabase.internal.IRecaptchaBaseService")

                parcel.writeStrongBinder(resultCallback)

                parcel.writeInt(1)

                request.writeToParcel(parcel, 0)

                service.transact(parcel, 1)
            }
        }
    }

    /**
     * The host's listener is optional; with no listener the event is dropped without error. The
     * other paywall callbacks below follow the same rule.
     */
    override fun onFlowStarted() {

        (target as PaywallHost).listener
            ?.onFlowStarted()
    }

    /**
     * The compat entry point hands the boundary ProxyHandler invocation handlers instead of typed
     * objects. The listener is nested as TaggedTask tag 4 inside TaggedHolder tag 1.
     */
    override fun startUpWebViewCompat(config: StartUpConfig, listener: StartUpListener) {

        (target as WebViewProviderFactoryBoundaryInterface)
            .startUpWebView(
                ProxyHandler(StartUpConfigAdapter(config, 1)),
                ProxyHandler(TaggedHolder(TaggedTask(listener, 4), 1))
            )
    }

    /**
     * The object returned by the boundary is wrapped by SharedHelpers.createProxy so callers can
     * use it through WebViewProviderBoundaryInterface.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {

        return SharedHelpers.createProxy(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    override fun onCustomerInfo(customerInfo: CustomerInfo) {

        (target as PaywallHost).listener
            ?.onCustomerInfo(customerInfo)
    }

    override fun onFlowCancelled() {

        (target as PaywallHost).listener
            ?.onFlowCancelled()
    }

    override fun onFeedbackSurveyOptionSelected(feedbackSurveyOptionId: String) {

        (target as PaywallHost).listener
            ?.onFeedbackSurveyOptionSelected(feedbackSurveyOptionId)
    }

    override fun onPurchaseCompleted(transaction: Transaction, customerInfo: CustomerInfo) {

        (target as PaywallHost).listener
            ?.onPurchaseCompleted(transaction, customerInfo)
    }

    /**
     * Same proxy wrapping as createWebView, applied to the profile store.
     */
    override fun getProfileStore(): ProfileStoreBoundaryInterface {

        return SharedHelpers.createProxy(
            ProfileStoreBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getProfileStore()
        ) as ProfileStoreBoundaryInterface
    }

    /**
     * Same proxy wrapping, applied to the statics object.
     */
    override fun getStatics(): StaticsBoundaryInterface {

        return SharedHelpers.createProxy(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getStatics()
        ) as StaticsBoundaryInterface
    }

    /**
     * Same proxy wrapping, applied to the converter.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {

        return SharedHelpers.createProxy(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getWebkitToCompatConverter()
        ) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Delivers a location result to a geolocation callback. All work runs while holding the
     * callback's monitor, so overlapping deliveries to one callback run one at a time.
     */
    override fun h(listener: Any?) {

        val callback = listener as FusedLocationCallback

        val result = target as LocationResult

        synchronized(callback) {

            // With no position callback registered, location updates are removed, the error
            // callback (if any) gets code 2, and the result is discarded.
            if (callback.client.positionChangedCallback == null) {

                Log.e("FlutterGeolocator", "LocationCallback was called with empty locationResult or no positionChangedCallback was registered.")

                callback.client.fusedLocationClient.removeLocationUpdates(callback.client.locationCallback)

                val errorCallback = callback.client.errorCallback

                errorCallback?.onError(2)

                return
            }

            // Only the last entry of the result's list is used; earlier fixes in the same batch
            // are ignored.
            val locations = result.a

            // the most recent location is the last one in the result
            val location =
                if (locations.size == 0) null
                else locations[locations.size - 1] as Location

            // An empty batch ends here without notifying anyone, and updates stay registered.
            if (location == null)
                return

            // Ensures extras is non-null so the !! in the put below cannot throw.
            if (location.extras == null)
                location.extras = Bundle.EMPTY

            // The flag is written only when options exist; otherwise downstream code sees no such
            // key.
            if (callback.options != null)
                location.extras!!.putBoolean(
                    "geolocator_use_mslAltitude",
                    callback.options.useMslAltitude
                )

            // The processor runs before the position callback, so the callback receives the
            // location after processing.
            callback.client.locationProcessor.process(location)

            callback.client.positionChangedCallback.onPositionChanged(location)
        }
    }

    /**
     * When the safe call yields null, for example because the host has no listener, the request is
     * completed with true right away so it does not stay pending. Otherwise completing it is left
     * to the listener.
     */
    override fun onConfirmationRequested(request: ConfirmationRequest) {

        if (
            (target as PaywallHost).listener
                ?.onConfirmationRequested(request) == null
        ) {

            ResultUtils.complete(
                request.resultHandle,
                true
            )
        }
    }

    /**
     * Returned directly, with no proxy, because it is a plain String array.
     */
    override fun getSupportedFeatures(): Array<String> {

        return (target as WebViewProviderFactoryBoundaryInterface)
            .supportedFeatures
    }

    /**
     * kind 16 expects a ValueHolder whose handler is a ProcessTextHandler; every other kind
     * expects a TaggedHolder whose value is a SensitiveContentHandler. If the handler is null, no
     * branch runs and no result method is called.
     */
    override fun onMethodCall(call: MethodCall, result: MethodResult) {

        when (kind) {
            16 -> {

                val holder = target as ValueHolder

                val handler = holder.handler as ProcessTextHandler?

                if (handler != null) {

                    val method = call.method

                    val arguments = call.arguments

                    when (method) {

                        "ProcessText.processTextAction" -> {

                            try {

                                // Arguments must be a list of [String, String, Boolean] in that
                                // order. Only IllegalStateException becomes an error reply; other
                                // exceptions, such as a bad cast or a short list, propagate to the
                                // caller.
                                val arrayList = arguments as ArrayList<*>

                                val first = arrayList[0] as String
                                val second = arrayList[1] as String
                                val booleanValue = arrayList[2] as Boolean

                                (holder.handler as ProcessTextHandler).processTextAction(first, second, booleanValue, result)

                            } catch (e: IllegalStateException) {
                                result.error("error", e.message, null)
                            }
                        }

                        "ProcessText.queryTextActions" -> {

                            try {
                                // The handler's action list is sent back as is.
                                result.success(handler.queryTextActions())
                            } catch (e: IllegalStateException) {
                                result.error("error", e.message, null)
                            }
                        }

                        else -> result.notImplemented()
                    }
                }
            }

            else -> {

                val holder = target as TaggedHolder

                val handler = holder.value as SensitiveContentHandler?

                if (handler != null) {

                    when (call.method) {

                        "SensitiveContent.getContentSensitivity" -> {

                            try {

                                // Handler values 0, 1 and 2 pass through unchanged and anything
                                // else maps to 3. For example, 7 is reported as 3.
                                val sensitivity = when (handler.getContentSensitivity()) {
                                    0 -> 0
                                    1 -> 1
                                    2 -> 2
                                    else -> 3
                                }

                                result.success(sensitivity)

                            } catch (e: IllegalStateException) {
                                result.error("error", e.message, null)
                            } catch (e: IllegalArgumentException) {
                                result.error("error", e.message, null)
                            }
                        }

                        "SensitiveContent.isSupported" -> {

                            // Reports support only on API level 35 or higher and never consults
                            // the handler.
                            result.success(Build.VERSION.SDK_INT >= 35)
                        }

                        "SensitiveContent.setContentSensitivity" -> {

                            // The argument must be a bare Int, and this cast runs outside the try.
                            // Values 0 to 2 are forwarded and answered; any other value throws inside the try
                            // and becomes an error reply. For example, 5 replies with the message
                            // "contentSensitivityIndex 5 not known to the
                            // SensitiveContentChannel."
                            val intValue = call.arguments as Int

                            try {

                                (holder.value as SensitiveContentHandler).setContentSensitivity(
                                    when (intValue) {
                                        0 -> 0
                                        1 -> 1
                                        2 -> 2
                                        else -> throw IllegalArgumentException(
                                            "contentSensitivityIndex $intValue not known to the SensitiveContentChannel."
                                        )
                                    }
                                )
                                result.success(null)

                            } catch (e: IllegalStateException) {
                                result.error("error", e.message, null)
                            } catch (e: IllegalArgumentException) {
                                result.error("error", e.message, null)
                            }
                        }

                        else -> result.notImplemented()
                    }
                }
            }
        }
    }

    override fun onCustomAction(actionIdentifier: String, value: String?) {

        (target as PaywallHost).listener
            ?.onCustomAction(actionIdentifier, value)
    }

    override fun onPaywallEvent(event: PaywallEvent) {

        (target as PaywallHost).listener
            ?.onPaywallEvent(event)
    }

    override fun onPurchaseError(error: PurchasesError) {

        (target as PaywallHost).listener
            ?.onPurchaseError(error)
    }

    /**
     * Runs under the orchestrator's lock. It clears the in-progress purchase first, so callbacks
     * dispatched afterwards see no purchase running, then sends the same error to every pending
     * callback.
     */
    fun notifyPurchasesError(purchasesError: PurchasesError) {

        val orchestrator = target as PurchasesOrchestrator

        synchronized(orchestrator) {

            orchestrator.clearPurchaseInProgress()

            orchestrator.pendingCallbacks()
                .forEach { callback: PurchaseCallback ->
                    orchestrator.dispatchError(callback, purchasesError)
                }
        }
    }

    /**
     * Works out the mapping flag and builds the callbacks under the orchestrator's lock, then
     * calls billing and resets the flow state outside it.
     */
    fun onPurchasesUpdated(list: List<*>) {

        val orchestrator = target as PurchasesOrchestrator

        val allMapped: Boolean

        val pair: Pair<TransactionCallback, TransactionCallback>

        synchronized(orchestrator) {

            // every transaction needs at least one product with a known entitlement mapping
            allMapped =
                list.all { transaction ->

                    (transaction as Transaction).productIds.any { productId ->
                        orchestrator.entitlementMappingCache.current().productMappings.containsKey(productId)
                    }
                }

            orchestrator.entitlementMappingCache.current()

            // The tag 1 callback is passed as the first callback and the tag 0 callback as the
            // second.
            val onSuccess = TransactionCallback(orchestrator, 1)
            val onError = TransactionCallback(orchestrator, 0)

            pair = Pair(onSuccess, onError)
        }

        (target as PurchasesOrchestrator).billing.processTransactions(
            list,
            (target as PurchasesOrchestrator).appUserId(),
            (target as PurchasesOrchestrator).finishMode(),
            PurchaseType.PURCHASE,
            allMapped,
            pair.first,
            pair.second
        )

        (target as PurchasesOrchestrator).setState(PurchaseFlowState.NONE)
    }

    /**
     * Pre-downloads offering images only when the downloader holds a value; otherwise it only
     * writes a verbose log line.
     */
    fun preDownloadImages(offering: Offering) {

        val preDownloader = target as OfferingImagePreDownloader

        if (preDownloader.downloader.value != null) {

            val level = LogLevel.DEBUG

            val handler = LoggerHolder.handler

            // Logs only when the configured level orders at or before DEBUG, so a higher threshold
            // suppresses the message.
            if (LogLevelHolder.level.compareTo(level) <= 0) {

                StringFormatting.logPrefixed(
                    level,
                    StringBuilder("[Purchases] - "),
                    handler,
                    "OfferingImagePreDownloader: starting image download"
                )
            }

            offering.paywall?.also { paywall ->

                val images = paywall.config.images

                // listOfNotNull drops missing image slots, and each remaining path replaces the
                // path of the asset base URL. For example, header h.png, no background and icon
                // i.png give two URIs on the same host.
                preDownloader.downloadImages(
                    listOfNotNull(images.header, images.background, images.icon)
                        .map { path: String ->

                            Uri.parse(paywall.assetBaseUrl.toString())
                                .buildUpon()
                                .path(path)
                                .build()
                        }
                )
            }

            // Component-based paywalls add their collected image URIs. Pending downloads are
            // started only when non-image assets exist.
            PaywallUtils.i(offering)
                ?.also { components ->

                    val assets = PaywallUtils.l(components)

                    preDownloader.downloadImages(assets.imageUris)

                    if (assets.otherAssets.isNotEmpty()) {

                        preDownloader.startPendingDownloads()
                    }
                }

        } else {

            val level = LogLevel.VERBOSE

            val handler = LoggerHolder.handler

            // Same level gate as the debug message, here against VERBOSE.
            if (LogLevelHolder.level.compareTo(level) <= 0) {

                handler.verbose(
                    "[Purchases] - " + level.name,
                    "OfferingImagePreDownloader won't pre-download images"
                )
            }
        }
    }

    /**
     * target maps pointer id to the last state seen while that pointer was down. For each incoming
     * pointer, a change is emitted that pairs the current values with the previous ones, and the
     * map is then updated for the next call.
     */
    fun produceChanges(holder: ValueHolder, mapper: PositionMapper): e5_2 {

        val previous = target as LongSparseMap

        val pointers = holder.items as List<PointerData>

        val changes = LongSparseMap(pointers.size)

        for (
            index in 0 until pointers.size
        ) {

            val pointer = pointers[index]

            val id = pointer.id

            // Binary search over the map's sorted keys; a negative slot or the DELETED marker both
            // mean no earlier state.
            val slot = BinarySearch.indexOf(previous.keys, previous.size, id)

            val state =
                (if (slot < 0 || previous.values[slot] === SparseMarkers.DELETED) {
                    null
                } else {
                    previous.values[slot]
                }) as PointerState?

            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean

            // A pointer seen for the first time reports its own uptime and position as the
            // previous values, with previousDown false.
            if (state == null) {

                previousUptime = pointer.uptime
                previousPosition = pointer.position
                previousDown = false

            } else {

                previousUptime = state.uptime
                previousDown = state.down
                // The stored position is in screen coordinates and is mapped to local coordinates
                // with the current mapper, so a layout that moved between events still yields a
                // consistent local delta.
                previousPosition = mapper.screenToLocal(state.positionOnScreen)
            }

            changes.put(
                PointerChange(
                    id,
                    pointer.uptime, pointer.position, pointer.down, pointer.pressure, previousUptime, previousPosition, previousDown, pointer.type, pointer.historical, pointer.scrollDelta, pointer.originalPosition
                ), id
            )

            // Only down pointers are remembered. Example: pointer 7 goes down at uptime 100,
            // producing previousDown false, and is stored; on release at 116 the change reports
            // previousUptime 100 and previousDown true, and the entry is removed.
            if (pointer.down) {

                previous.put(
                    PointerState(pointer.uptime, pointer.positionOnScreen, pointer.down),
                    id
                )

            } else {

                previous.remove(id)
            }
        }

        // The original holder is returned alongside the changes.
        return e5_2(changes, holder)
    }

    /**
     * The path is "/" followed by the method's full name. A payload switches the stream to GET and
     * is appended as a Base64 query string.
     */
    fun writeHeaders(headers: Headers, payload: ByteArray?) {

        TraceSupport.begin()

        try {

            var path = "/" + ((target as ClientStream).method.fullName as String)

            if (payload != null) {

                (target as ClientStream).useGet = true

                path +=
                        "?" +
                        TextEncoding.BASE64.encode(payload)
            }

            // Headers are written while holding the transport state's lock, so they cannot interleave
            // with other writers that use that lock.
            synchronized((target as ClientStream).state.lock) {

                TransportState.writeHeaders((target as ClientStream).state, headers, path)
            }
        } finally {
            TraceSupport.end()
        }
    }

    /**
     * kind 2 makes accept take the blockstore branch with this request.
     */
    constructor(api: BlockstoreApi, request: BlockstoreRequest) : this(null, 2) {

        target = request
    }

    /**
     * kind 19; target is the box payload cast to the billing type.
     */
    constructor(box: TaggedBox) : this(null, 19) {

        target = box.payload as com.google.android.gms.internal.play_billing.u_2
    }

    /**
     * kind 5 holds an AtomicLong and kind 11 an empty LongSparseMap. Any other kind gets an
     * ApiCompat whose argument depends on whether the API level is at least 28.
     */
    constructor(kind: Int) : this(null, kind) {

        target =
            when (kind) {
                5 -> AtomicLong()
                11 -> LongSparseMap(null)
                else -> if (Build.VERSION.SDK_INT >= 28) ApiCompat(3) else ApiCompat(4)
            }
    }

    /**
     * kind 18 creates the system channel with a JSON codec and no handler. Every other kind
     * creates the navigation channel with a JSON method codec and installs a TaggedCallback tag 0
     * as its handler.
     */
    constructor(transport: MessageTransport, kind: Int) : this(null, kind) {

        when (kind) {
            18 -> target = Channel(
                transport as Any,
                "flutter/system",
                JsonCodec.INSTANCE as Any,
                null
            )

            else -> {

                val handler = TaggedCallback(0)

                val channel = Channel(
                    transport as Any,
                    "flutter/navigation",
                    JsonMethodCodec.INSTANCE as Any,
                    null
                )

                target = channel

                channel.setHandler(handler)
            }
        }
    }

    /**
     * kind 3 holds a spline decay built from the default decay and the given density.
     */
    constructor(density: Density) : this(null, 3) {

        target = SplineDecay(DefaultDecay.INSTANCE, density)
    }

    /**
     * kind 1 holds an AtomicBoolean seeded with the given value.
     */
    constructor(initial: Boolean) : this(null, 1) {

        target = AtomicBoolean(initial)
    }

    /**
     * kind 14 leaves target null. The keyboard channel gets a ValueHolder wrapping this adapter as
     * its handler, and the channel object itself is not stored.
     */
    constructor(messenger: Messenger) : this(null, 14) {

        val handler = ValueHolder(this)

        Channel(
            messenger as Any,
            "flutter/keyboard",
            StandardMethodCodec.INSTANCE as Any,
            null
        ).setHandler(handler)
    }
}
