/*
 * Runs one of many small jobs, chosen by the integer type given at construction, with first and
 * second as that job's two arguments. run() switches on type, casts both arguments to the types
 * that branch expects, and does the work on the calling thread. The jobs cover stream logging and
 * closing, unregistering Android callbacks, Firestore stream restarts, scheduler and registry
 * moves, semaphore-guarded tasks, Amazon request timeouts, billing-result handling and
 * Firebase/Firestore teardown. Async jobs report through a TaskCompletionSource, CompletionHandle
 * or callback passed as second. The larger branches are split into private methods, and log()
 * backs handleBillingResult.
 */
package app.billing

import app.purchases.PurchasesCallbackHandler
import amazon.PendingProduct
import amazon.PendingUser
import amazon.ProductRequests
import amazon.UserRequests
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.util.LongSparseArray
import attribution.AdIdKey
import attribution.FlagKey1
import attribution.FlagKey2
import billingerrors.ErrorHelper
import billingtext.ResponseCodes
import billingwrapper.BillingClientWrapper
import billingwrapper.ErrorSupplier
import billingwrapper.LogSupplier
import checks.Guard
import com.amazon.device.iap.model.RequestId
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.e0_2
import com.google.firebase.storage.w_2
import components.Collector
import components.Lazy
import concurrency.Permit
import concurrency.PermitHolder
import concurrency.Releaser
import concurrency.Timer
import core.Action
import core.Store
import executors.ExecutorHolder
import firebaseapps.FirebaseRegistry
import firestoreplugin.Cache
import firestoreplugin.CompletionHandle
import firestoreplugin.FirestoreHolder
import functions.Callback
import helpers.ErrorReporting
import layout.ListItemRenderer
import java.util.BitSet
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentLinkedQueue
import json.MapEncoder
import lifecycle.LifecycleCookies
import logging.AppConfig
import logging.LogIntent
import logging.LogRouter
import logging.LogSettings
import messages.AmazonSupplier
import navigation.Coordinator
import navigation.PageOperation
import navigation.PendingAction
import app.internal.helpers.ConfigurableHelper
import playbilling.BillingResult
import plugin.ErrorRegistry
import providers.Listener
import providers.Result
import purchases.ErrorCode
import purchases.JsonCallback
import purchases.LogLevel
import purchases.PurchasesError
import rendering.RenderContext
import reporting.ErrorType
import routing.Gate
import routing.Pending
import routing.Registry
import routing.Scheduler
import rpc.Status
import rpc.HeaderConstants
import rpc.HeaderKey
import rpc.Headers
import streams.StreamCallbacks
import text.StringFormatting
import util.OptionItem
import values.Ordinals
import windowinfo.LayoutInfo
import windowlayout.LayoutHolder

/**
 * The meaning of first and second depends entirely on type. If an argument does not match what its
 * branch casts to, run() throws ClassCastException at the cast before doing any work.
 */
class BackgroundTaskRunnable(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {

    /**
     * Dispatch is synchronous. Only case 7 hands work to another executor. Any type without a
     * branch of its own, including values above 27, falls into the else branch.
     */
    override fun run() {
        when (type) {
            // Case 0 logs the values of received headers, but only those whose key is listed in
            // PurchaseSession.loggedHeaders, and only when OptionItem reports logging is on.
            0 -> {
                val callbacks = first as StreamCallbacks
                val headers = second as Headers
                val stream = callbacks.stream as ParseAccumulator
                if (OptionItem.isLoggable()) {
                    val map = HashMap<String, String?>()
                    val keys: Set<String>
                    // With no headers, the key set is empty, the loop below does nothing, the map
                    // stays empty and no log line is written.
                    if (headers.size == 0) {
                        keys = Collections.emptySet()
                    } else {
                        // The set is sized to the header count. Repeated header names collapse
                        // into one key, so each name is looked up and logged once.
                        val keySet = HashSet<String>(headers.size)
                        for (i in 0 until headers.size) {
                            // Header keys are stored as single-byte characters
                            keySet.add(String(headers.keyAt(i), Charsets.ISO_8859_1))
                        }
                        keys = Collections.unmodifiableSet(keySet)
                    }
                    for (key in keys) {
                        // Lowercasing with Locale.ENGLISH keeps the match independent of the
                        // device locale. The original-case key is still the one used for the
                        // lookup and the log.
                        if (PurchaseSession.loggedHeaders.contains(key.lowercase(Locale.ENGLISH))) {
                            val marshaller = Headers.asciiMarshaller
                            val validChars: BitSet = HeaderConstants.validChars
                            // get() fetches the value through the ASCII marshaller. The map is
                            // keyed by the key as received.
                            map[key] = headers.get(HeaderKey(key, marshaller)) as String?
                        }
                    }
                    // Nothing is logged unless at least one allowed header was present.
                    if (!map.isEmpty()) {
                        OptionItem.log(
                            1,
                            stream::class.java.simpleName,
                            "(%x) Stream received headers: %s",
                            System.identityHashCode(stream),
                            map
                        )
                    }
                }
            }

            // Case 1 handles the server closing a stream. It logs at level 1 for an OK status and
            // level 2 otherwise, then closes the stream with Metric.Error and the status.
            1 -> {
                var callbacks = first as StreamCallbacks
                var status = second as Status
                var stream = callbacks.stream as ParseAccumulator
                if (status.isOk) {
                    OptionItem.log(
                        1,
                        stream::class.java.simpleName,
                        "(%x) Stream closed.",
                        System.identityHashCode(stream)
                    )
                } else {
                    OptionItem.log(
                        2,
                        stream::class.java.simpleName,
                        "(%x) Stream closed with status: %s.",
                        System.identityHashCode(stream),
                        status
                    )
                }
                // This guard on the started flag runs before close(), so close is reached only
                // after the check has been evaluated.
                ListItemRenderer.requireNotStarted(
                    "Can't handle server close on non-started stream!",
                    stream.isStarted()
                )
                stream.close(Metric.Error, status)
            }

            // Case 2 removes a network callback from the ConnectivityManager held in the helper's
            // secondary slot.
            2 -> {
                var connectivityManager = first as ConfigurableHelper
                var callback = second as Value
                (connectivityManager.secondary as ConnectivityManager)
                    .unregisterNetworkCallback(callback)
            }

            // Case 3 unregisters a broadcast receiver from the Context held in primary. Android
            // throws IllegalArgumentException if the receiver is not registered.
            3 -> {
                var context = first as ConfigurableHelper
                var receiver = second as UiConfigSentinel
                (context.primary as Context).unregisterReceiver(receiver)
            }

            // Case 4 reacts to a network reachability change for a RemoteStore-style object.
            4 -> {
                val remoteStore = first as Measurement
                val reachability = second as Reachability
                val stateTracker = remoteStore.record
                // When the new reachability already agrees with the tracked state, nothing
                // happens: REACHABLE with state 2, or UNREACHABLE with state 3.
                if ((reachability.equals(Reachability.REACHABLE) && Ordinals.matches(
                        stateTracker.state,
                        2
                    ))
                    || (reachability.equals(Reachability.UNREACHABLE) && Ordinals.matches(
                        stateTracker.state,
                        3
                    ))
                ) {
                    // Nothing to do when the reachability already matches the tracked state.
                } else if (remoteStore.restartPending) {
                    // A restart happens only when restartPending is set. Otherwise the change is
                    // ignored.
                    OptionItem.log(
                        1,
                        "RemoteStore",
                        "Restarting streams for network reachability change."
                    )
                    // The flag is cleared first, so a second notification does not restart the
                    // streams again.
                    remoteStore.restartPending = false
                    // The order matters: streams are cleared, the state goes to 1, backoff is
                    // suppressed on both streams, and only then are the streams started. The
                    // restart therefore begins without waiting on any earlier backoff delay.
                    remoteStore.clearStreams()
                    stateTracker.updateState(1)
                    remoteStore.writeStream.inhibitBackoff()
                    remoteStore.watchStream.inhibitBackoff()
                    remoteStore.startStreams()
                }
            }
            // Case 5 runs the pending action, then records it as current, then runs cleanup. If
            // the action throws, current is not updated and cleanup does not run.
            5 -> {
                val scheduler = first as Scheduler
                val pending = second as Pending
                pending.action.run()
                scheduler.current = pending
                scheduler.cleanup.run()
            }

            // Case 6 moves the scheduler from waiting to active under the registry lock. It then
            // drops the scheduler's byId entry when it has no current item, no session, or a
            // closed gate. Finally it refreshes this scheduler and every scheduler that was active
            // before.
            6 -> {
                var registry = first as Registry
                val scheduler = second as Scheduler
                synchronized(registry) {
                    // The copy is taken before the scheduler is added. The loop below therefore
                    // covers the previously active schedulers and is unaffected if refresh changes
                    // the live set.
                    val routersToRefresh = HashSet<Any?>(registry.active as HashSet<*>)
                    (registry.waiting as HashSet<Any?>).remove(scheduler)
                    (registry.active as HashSet<Any?>).add(scheduler)
                    val current = scheduler.current
                    val session = current?.session
                    // This is true when any of three things is missing: a current item, a session
                    // on it, or an open Gate owning that session.
                    if (current == null || session == null || !(session.owner as Gate).isOpen()) {
                        if (scheduler.current?.id() != null) {
                            (registry.byId as HashMap<Any?, Any?>).remove(scheduler.current?.id())
                        }
                    }

                    registry.refresh(scheduler)
                    for (otherScheduler in routersToRefresh) {
                        registry.refresh(otherScheduler as Scheduler)
                    }
                }
            }

            // Case 7 does not run the page operation here. It posts a PendingAction(page,
            // coordinator, 0) to the coordinator's executor.
            7 -> {
                val coordinator: ExecutorHolder = first as Coordinator
                val pageOuter = second as PageOperation
                coordinator.type.execute(PendingAction(pageOuter, coordinator, 0))
            }

            // Case 8 forwards the new layout info to the watcher's listener on this thread.
            8 -> {
                val watcher = first as LayoutHolder
                val layoutInfo = second as LayoutInfo
                watcher.listener.accept(layoutInfo)
            }

            // Case 9 completes source with the callable's return value. On an exception, waiters
            // on the task see it, and this thread also gets it wrapped in a RuntimeException.
            9 -> {
                val source = first as TaskCompletionSource<Any?>
                val callable = second as Callable<Any?>
                try {
                    source.setResult(callable.call())
                } catch (e: Exception) {
                    source.setException(e)
                    throw RuntimeException(e)
                }
            }

            // Case 10 releases the permit's semaphore in finally, so a task that throws still
            // gives its permit back.
            10 -> {
                var task = first as Runnable
                var permit = second as Permit
                try {
                    task.run()
                } finally {
                    (permit as PermitHolder).semaphore.release()
                }
            }

            // Case 11 stamps lastRun with the current epoch milliseconds before the task runs. The
            // stamp therefore marks the start, and it is kept even if the task throws.
            11 -> {
                var timer = first as Timer
                var task = second as Runnable
                timer.lastRun = Date().time
                task.run()
            }

            // Case 12 is the same pattern as case 10, with the semaphore taken from a Releaser.
            12 -> {
                var releaser = first as Releaser
                var task = second as Runnable
                try {
                    task.run()
                } finally {
                    releaser.semaphore.release()
                }
            }

            // Case 13 removes a listener from both internal collections and from LifecycleCookies
            // under one lock, so the three are updated together. A null listener is rejected
            // before the lock is taken.
            13 -> {
                var listenerSet = first as e0_2
                var listener = second
                Guard.checkNotNull(listener)
                synchronized((listenerSet.e as w_2).a) {
                    (listenerSet.d as HashMap<Any?, Any?>).remove(listener)
                    (listenerSet.c as ConcurrentLinkedQueue<Any?>).remove(listener)
                    LifecycleCookies.instance.remove(listener)
                }
            }

            // Case 14 is the timeout for an Amazon product-data request. The request is removed
            // under the map's lock, so it is returned at most once. If it is already gone, the
            // result is null and nothing is reported.
            14 -> {
                var pendingRequests = first as ProductRequests
                var requestId = second as RequestId
                var request: PendingProduct?
                synchronized(pendingRequests) {
                    request = pendingRequests.requests.remove(requestId) as PendingProduct?
                }
                request?.let {
                    // The error message lists the SKUs that were requested, e.g. "[a, b]", and
                    // uses ErrorCode.UnknownError.
                    val purchaseError = PurchasesError(
                        String.format(
                            "Timeout error trying to get Amazon product data for SKUs: %s. Please check that the SKUs are correct.",
                            it.skus.toString()
                        ),
                        ErrorCode.UnknownError
                    )
                    it.onError.invoke(purchaseError)
                }
            }

            // Case 15 is the same timeout pattern as case 14, applied to a pending Amazon
            // user-data request.
            15 -> {
                var pendingRequests = first as UserRequests
                var requestId = second as RequestId
                var request: PendingUser?
                synchronized(pendingRequests) {
                    request = pendingRequests.requests.remove(requestId) as PendingUser?
                }
                request?.let {
                    val purchaseError = PurchasesError(
                        "Timeout error trying to get Amazon user data.",
                        ErrorCode.UnknownError
                    )
                    (it.onError as Callback).invoke(purchaseError)
                }
            }

            // Case 16 simply delivers a prepared PurchasesError to its callback on this thread.
            16 -> {
                var onError = first as Callback
                var error = second as PurchasesError
                onError.invoke(error)
            }

            17 -> handleBillingResult()
            // Case 18 flushes the registry and only then clears the static error list. If flush
            // throws, the errors stay and source fails with that exception.
            18 -> {
                val holder = first as ErrorRegistry
                val source = second as TaskCompletionSource<Any?>
                val errors = ErrorRegistry.errors
                try {
                    holder.flush()
                    ErrorRegistry.errors.clear()
                    source.setResult(null)
                } catch (e: Exception) {
                    source.setException(e)
                }
            }

            // Case 19 renders the item described by the sparse array into the given context.
            19 -> {
                val context = first as RenderContext
                val args = second as LongSparseArray<*>
                ListItemRenderer.render(context, args)
            }

            // Case 20 reads the advertising id for the app and builds a map of it plus two flag
            // keys set to "true". It JSON-encodes the map and hands the result to onResult.
            20 -> {
                var app = first as Application
                var onResult = second as JsonCallback
                var advertisingId = PurchasesCallbackHandler.getAdvertisingId(app)
                var pairs = arrayOf(
                    Pair(AdIdKey.INSTANCE.key, advertisingId),
                    Pair(FlagKey1.INSTANCE.key, "true"),
                    Pair(FlagKey2.INSTANCE.key, "true")
                )
                onResult.invoke(MapEncoder.encode(mapOf(*pairs)))
            }

            // Case 21 deletes the named Firebase app. An IllegalStateException still completes
            // source with Unit, just like a successful delete. Any other exception fails the task.
            21 -> {
                val name = first as String
                val source = second as TaskCompletionSource<Any?>
                val app = Unit
                try {
                    FirebaseRegistry.get(name).delete()
                    source.setResult(app)
                } catch (e: IllegalStateException) {
                    source.setResult(app)
                } catch (e: Exception) {
                    source.setException(e)
                }
            }

            22 -> provideResult()
            23 -> addPendingListener()
            // Case 24 blocks on the Firestore task from a() before reporting. Tasks.await throws
            // if called on the Android main thread, so this job must run on a background thread.
            24 -> {
                val holder = first as FirestoreHolder
                val handle = second as CompletionHandle
                try {
                    Tasks.await(Cache.firestoreFor(holder).a())
                    handle.success()
                } catch (e: Exception) {
                    ErrorReporting.reportFailure(handle, e)
                }
            }

            25 -> drainWriteQueue()
            26 -> terminateFirestore()
            27 -> terminateAllFirestores()
            else -> {
                // This branch handles every other type. It sets OptionItem.level to 1 when logging
                // is enabled and to 2 otherwise, which are the same level values passed to
                // OptionItem.log above.
                val enableLogging = first as Boolean
                val completionHandle = second as CompletionHandle
                val instances = Cache.instances
                try {
                    if (enableLogging) {
                        OptionItem.level = 1
                    } else {
                        OptionItem.level = 2
                    }
                    completionHandle.success()
                } catch (e: Exception) {
                    ErrorReporting.reportFailure(completionHandle, e)
                }
            }
        }
    }

    /**
     * This constructor builds the case-20 job, with app as first and onResult as second.
     */
    constructor(handler: PurchasesCallbackHandler, app: Application, onResult: JsonCallback) : this(
        20,
        app,
        onResult
    ) {
    }

    /**
     * Case 17 branches on the billing response code. Codes not listed in any branch below produce
     * no log and no action.
     */
    private fun handleBillingResult() {
        val billingResult = first as BillingResult
        val wrapper = second as BillingClientWrapper
        when (billingResult.responseCode) {
            0 -> {
                log(
                    LogIntent.DEBUG,
                    LogSupplier(
                        LogIntent.DEBUG,
                        wrapper,
                        1
                    )
                )
                // The pending task is read under the wrapper's lock but cancelled outside it, so
                // cancel() runs without holding that lock.
                val pendingTask = synchronized(wrapper) { wrapper.pendingTask }
                pendingTask?.cancel()
                wrapper.cleanupBillingClient()
                // With the delay reset, a later run of failures schedules its first retry after
                // 1000 ms again.
                wrapper.retryDelayMs = 1000L // Reset retry delay after successful connection
                // If no billing client remains after cleanup, the method returns here and skips
                // the cache report.
                if (wrapper.billingClient == null) return
                val queryCache =
                    wrapper.queryCache?.find("fff")
                // A report is sent only when a cached result for that key exists with response
                // code -2. Missing Play Store or Play services versions are sent as empty strings.
                if (queryCache != null && queryCache.responseCode == -2) {
                    val reporter = wrapper.billingClient!!
                    val appConfig = reporter.stateTracker as AppConfig
                    reporter.reportResult(
                        ErrorType.PRODUCT_DETAILS_NOT_SUPPORTED,
                        mapOf(
                            *arrayOf(
                                Pair(
                                    "play_store_version",
                                    appConfig.playStoreVersion ?: ""
                                ),
                                Pair(
                                    "play_services_version",
                                    appConfig.playServicesVersion ?: ""
                                ),
                                Pair("billing_response_code", queryCache.responseCode),
                                Pair("billing_debug_message", queryCache.debugMessage)
                            )
                        )
                    )
                }
            }

            // Codes 7, 8 and 4 only log a warning. No retry is scheduled and no error is raised.
            7, 8, 4 -> {
                log(
                    LogIntent.GOOGLE_WARNING,
                    ErrorSupplier(
                        LogIntent.GOOGLE_WARNING,
                        billingResult,
                        2
                    )
                )
            }

            // Codes 6, -1, 1, 2 and 12 log a warning, then schedule at most one retry while
            // retryScheduled is false.
            6, -1, 1, 2, 12 -> {
                log(
                    LogIntent.GOOGLE_WARNING,
                    ErrorSupplier(
                        LogIntent.GOOGLE_WARNING,
                        billingResult,
                        1
                    )
                )
                if (!wrapper.retryScheduled) {
                    log(
                        LogIntent.WARNING,
                        LogSupplier(
                            LogIntent.WARNING,
                            wrapper,
                            2
                        )
                    )
                    // While this flag stays true, further results in this group only log the
                    // AmazonSupplier message. The delay doubles after each scheduled retry: 1000,
                    // 2000, 4000 and so on. Ten doublings would reach 1,024,000, which Math.min
                    // caps at 900,000.
                    wrapper.retryScheduled = true

                    // Schedule retry with current retry delay
                    wrapper.scheduleRetry(wrapper.retryDelayMs)

                    // Exponential backoff for retries, capped at 15 minutes
                    wrapper.retryDelayMs = Math.min(wrapper.retryDelayMs * 2, 900_000L)
                } else {
                    log(
                        LogIntent.WARNING,
                        AmazonSupplier(
                            LogIntent.WARNING,
                            8
                        )
                    )
                }
            }

            -2, 3 -> {
                // When the debug message exactly equals the API-version text, the error is a
                // StoreProblemError carrying the described message. Otherwise ErrorHelper builds
                // the error from the response code. Either way the error is reported to LogRouter
                // and then passed to notifyError.
                val message = ResponseCodes.describe(billingResult)
                val billingUnavailableError = if (billingResult.debugMessage
                    == "Google Play In-app Billing API version is less than 3"
                ) {
                    val storeProblemMessage = String.format(
                        "Billing is not available in this device. Make sure there's an account configured in Play Store. Reopen the Play Store or clean its caches if this keeps happening. Original error message: %s",
                        message
                    )
                    PurchasesError(
                        storeProblemMessage,
                        ErrorCode.StoreProblemError
                    ).also(LogRouter::report)
                } else {
                    ErrorHelper.createError(
                        billingResult.responseCode,
                        String.format(
                            "Billing is not available in this device. %s",
                            message
                        )
                    ).also(LogRouter::report)
                }
                wrapper.notifyError(billingUnavailableError)
            }
        }
    }

    // Routes a message to the log handler according to the intent, honouring the configured level.
    private fun log(intent: LogIntent, message: () -> Any?) {
        // For debug, info and warn intents, the message lambda is evaluated only when
        // LogSettings.level is at or below the intent's level. For example, with the level at
        // WARN, a DEBUG message is never built. Error intents are always logged, and intents
        // matching no branch are dropped.
        when (intent) {
            LogIntent.DEBUG, LogIntent.PURCHASE, LogIntent.RC_SUCCESS, LogIntent.USER -> {
                val level = LogLevel.DEBUG
                val handler = LogRouter.handler
                if (LogSettings.level <= level) {
                    handler.debug(
                        StringFormatting.withLevel(level, StringBuilder("[Purchases] - ")),
                        message() as String
                    )
                }
            }

            LogIntent.INFO, LogIntent.RC_PURCHASE_SUCCESS -> {
                val level = LogLevel.INFO
                val handler = LogRouter.handler
                if (LogSettings.level <= level) {
                    handler.info(
                        StringFormatting.withLevel(level, StringBuilder("[Purchases] - ")),
                        message() as String
                    )
                }
            }

            LogIntent.GOOGLE_WARNING, LogIntent.WARNING, LogIntent.AMAZON_WARNING, LogIntent.GALAXY_WARNING -> {
                val level = LogLevel.WARN
                val handler = LogRouter.handler
                if (LogSettings.level <= level) {
                    handler.warn(
                        StringFormatting.withLevel(level, StringBuilder("[Purchases] - ")),
                        message() as String
                    )
                }
            }

            LogIntent.GOOGLE_ERROR, LogIntent.RC_ERROR, LogIntent.AMAZON_ERROR, LogIntent.GALAXY_ERROR -> {
                LogRouter.handler.error("[Purchases] - ERROR", message() as String, null)
            }

            else -> {}
        }
    }

    /**
     * Case 22 fails fast if a value was already provided. It swaps in the value and takes the
     * listener under the provider's lock, then calls the listener outside the lock.
     */
    private fun provideResult() {
        val provider = first as Lazy
        val value = second as Result
        check(provider.state === Lazy.EMPTY) { "provide() can be called only once." }

        var l: Listener?
        synchronized(provider) {
            l = provider.listener
            provider.listener = null
            provider.state = value
        }
        l!!.onResult(value)
    }

    /**
     * Case 23: until the collector has a values list, providers are queued in pending. Once values
     * exists, the provider's current value is added directly.
     */
    private fun addPendingListener() {
        val r = first as Collector
        val provider = second as Result
        synchronized(r) {
            if (r.values == null) {
                r.pending.add(provider)
            } else {
                r.values.add(provider.get())
            }
        }
    }

    /**
     * Case 27 snapshots the cached instances, awaits each one's termination task and removes it
     * from the cache. It then clears listeners and completes with null. The inner synchronized
     * re-enters the same monitor, so it does not block. The first failure stops the loop, leaving
     * later instances cached, and fails the task.
     */
    private fun terminateAllFirestores() {
        val plugin = first as Cache
        val taskCompletionSource = second as TaskCompletionSource<Any?>
        try {
            synchronized(Cache.instances) {
                val firestoreInstances = ArrayList(Cache.instances.keys)
                for (firestore in firestoreInstances) {
                    Tasks.await((firestore as FirebaseFirestore).j())
                    synchronized(Cache.instances) {
                        val existingEntry = Cache.instances[firestore]
                        if (existingEntry != null) {
                            Cache.instances.remove(firestore)
                        }
                    }
                }
            }

            plugin.clearListeners()
            taskCompletionSource.setResult(null)
        } catch (ex: Exception) {
            taskCompletionSource.setException(ex)
        }
    }

    /**
     * Case 25 configures the client if needed and checks that the store is not terminated. It
     * enqueues the action under the provider lock but awaits it outside, so the lock is not held
     * during the wait.
     */
    private fun drainWriteQueue() {
        val firestoreHolder = first as FirestoreHolder
        val completionHandle = second as CompletionHandle
        try {
            val clientProvider = Cache.firestoreFor(firestoreHolder).k
            val task: Task<*>
            synchronized(clientProvider) {
                clientProvider.ensureConfigured()
                val store = clientProvider.client as Store
                store.verifyNotTerminated()
                task = store.queue.enqueue(Action(store, 1))
            }
            Tasks.await(task)
            completionHandle.success()
        } catch (ex: Exception) {
            ErrorReporting.reportFailure(completionHandle, ex)
        }
    }

    /**
     * Case 26 awaits the instance's termination before removing its cache entry. If the await
     * throws, the entry stays and the failure goes to the handle.
     */
    private fun terminateFirestore() {
        val firestoreHolder = first as FirestoreHolder
        val completionHandle = second as CompletionHandle
        try {
            val firestore = Cache.firestoreFor(firestoreHolder)
            Tasks.await(firestore.j())
            synchronized(Cache.instances) {
                val existingEntry = Cache.instances[firestore]
                if (existingEntry != null) {
                    Cache.instances.remove(firestore)
                }
            }
            completionHandle.success()
        } catch (ex: Exception) {
            ErrorReporting.reportFailure(completionHandle, ex)
        }
    }
}
