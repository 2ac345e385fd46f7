/*
 * Runs one of many small jobs, chosen by the integer action, and casts the two untyped arguments
 * to whatever that job needs, so a mismatched argument fails with an exception only when the
 * callback runs. Most jobs pass a value to a listener, sink or handler and return Unit. Action 3
 * returns an index, 10 returns a lookup result, and 11, 16, 18 and 19 return a log line built from
 * a LogIntent prefix. Action 14 is the longest: a fixed sequence of tracking, customer-info,
 * update, attribute, mapping and sync steps on a Session, steered by a flag that tells app start
 * from foreground.
 */
package purchases.internal

import amazon.billing.BillingLogMessage
import amazon.billing.BillingRepository
import analytics.ButtonType
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.core2.MultiCallback
import app.dispatch.StateArrayList
import app.flow.StateLambda
import app.paywall2.Sink
import app.paywall4.PaywallViewModel
import app.template.TemplateData
import cache.Freshness
import cache.MappingCache
import cache.StaleCheck
import callbacks.ResponseCallback
import callbacks.StartEndListener
import com.google.android.gms.internal.firebase_auth_api.l9_2
import events.Payload
import failures.ErrorLambda
import format.StringFormatting
import handlers.Handler
import helpers.InfoHelpers
import holders.ValueHolder
import java.util.Date
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import listener.InfoListener
import listener.ListenerLambda
import listeners.SyncLambda
import listeners.SyncRunner
import logging.LogIntent
import orchestration.SessionLambda
import purchases.CustomerInfo
import purchases.LogLevel
import purchases.PurchasesError
import purchases.common.AppInfo
import purchases.common.LogConfig
import purchases.common.Logging
import purchases.common.RequestQueue
import purchases.common.RequestTask
import purchases.common.RetryPolicy
import purchases.core.Entitlements
import purchases.core.ErrorCode
import purchases.core.ErrorHandler
import purchases.core.FetchPolicy
import purchases.core.LogMessage
import purchases.core.Session
import purchases.core.ViewEntry
import purchases.util.CustomerInfoEvent
import purchases.util.PurchasesErrorEvent
import queue.Holder
import queue.Item
import results.CustomerInfoCallback
import runtime.Refresher
import tasks.ContextAction
import tokens.Token
import tracking.Source
import updates.UpdaterLambda
import work.Dispatcher
import wrappers.Wrapper

/** A no-argument callback whose work is chosen by [action] and applied to [arg1] and [arg2]. */
class ActionTask(
    val action: Int,
    val arg1: Any?,
    val arg2: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * arg1 and arg2 are read only here, at call time, so objects they refer to may change between
     * construction and invocation; the value of the when expression is the callback's result.
     */
    override fun invoke(): Any? {
        return when (action) {
            // ResultHandler.handle receives arg2 as a Modifier.Node, and whatever it returns is
            // dropped.
            0 -> {
                (arg1 as ResultHandler).handle(arg2 as Modifier.Node)
                Unit
            }
            // Both refreshers get update(0), arg1 first, so any dependence between them follows
            // that order.
            1 -> {
                (arg1 as Refresher).update(0)
                (arg2 as Refresher).update(0)
                Unit
            }
            // The flag is set before the lambda runs, so code inside the lambda that reads the
            // same BooleanRef already sees true.
            2 -> {
                (arg1 as Ref.BooleanRef).element = true
                (arg2 as StateLambda).invoke()
                Unit
            }
            3 -> {
                // Index of the first entry not above the current value, or 0.
                val list = arg1 as StateArrayList<*>
                val size = list.size
                // Entries and the state value are compared as Ints, so fractional parts are
                // dropped. With entries [10, 5, 2] and a value of 6, index 0 fails because 10 > 6,
                // and index 1 is returned.
                for (i in 0 until size) {
                    if ((list[i] as Number).toInt() <= ((arg2 as MutableState<Any?>).value as Number).toInt()) {
                        return i
                    }
                }
                // When no entry is at or below the value, the result is 0, the same as a match at
                // index 0, so callers cannot tell the two cases apart from this value.
                0
            }
            // The button event is tracked before arg2 runs, so the analytics record is made even
            // if the callback throws.
            4 -> {
                (arg1 as PaywallViewModel).trackEvent(ButtonType.BUTTON, "all_plans_button", "toggle_all_plans", null)
                (arg2 as () -> Any?).invoke()
                Unit
            }
            5 -> {
                (arg1 as (Any?) -> Any?).invoke(arg2 as TemplateData)
                Unit
            }
            // Actions 6 and 7 wrap a customer info or an error in an event and push it with a null
            // second field, while 8 passes true there.
            6 -> {
                (arg1 as Sink).invoke(ViewEntry(CustomerInfoEvent(arg2 as CustomerInfo), null))
                Unit
            }
            7 -> {
                (arg1 as Sink).invoke(ViewEntry(PurchasesErrorEvent(arg2 as PurchasesError), null))
                Unit
            }
            // When arg1 is null, the safe call skips the invocation and its argument, so arg2 is
            // neither cast nor read.
            8 -> {
                (arg1 as ((Any?) -> Any?)?)?.invoke(ViewEntry(CustomerInfoEvent((arg2 as Entitlements).info), true))
                Unit
            }
            9 -> {
                val holder = arg1 as ValueHolder
                val info = arg2 as CustomerInfo
                // The listener is taken from the holder when the task runs, not when it was built.
                val listener = holder.value as InfoListener
                InfoHelpers.attach(info, ListenerLambda(listener, 1))
                Unit
            }
            // The token's value() is the lookup key, and whatever the repository returns becomes
            // the callback's result.
            10 -> (arg1 as BillingRepository).lookup((arg2 as Token).value())
            // The LogIntent's parts are joined with no separator, then one space and the formatted
            // text are appended; 16, 18 and 19 build their lines the same way.
            11 -> (arg1 as LogIntent).a().joinToString("") + " " +
                "Package name - %s".format((arg2 as AppInfo).packageName)
            12 -> {
                // The second argument is true only when the error code is PurchaseCancelledError,
                // so every other failure reports false.
                val error = arg2 as PurchasesError
                (arg1 as ResponseCallback).onFinished(error, error.a == ErrorCode.PurchaseCancelledError)
                Unit
            }
            // The callback stored in MultiCallback.callback is called with the info and a false
            // flag.
            13 -> {
                val callbacks = arg1 as MultiCallback
                val info = arg2 as CustomerInfo
                (callbacks.callback as CustomerInfoCallback).invoke(info, false)
                Unit
            }
            // Every step below runs only while skipUpdates is off; arg2 holding true marks app
            // start, and false marks a return to foreground.
            14 -> {
                val self = arg1 as Session
                if (!self.settings.flags.skipUpdates) {
                    // Lifecycle tracking comes first and tags the event with Source.AppStart or
                    // Source.Foreground, taken from the same flag.
                    self.lifecycleTracker.track(
                        self.identity.appUserId(),
                        if ((arg2 as Ref.BooleanRef).element) Source.AppStart else Source.Foreground,
                    )
                    val s = arg1 as Session
                    val isAppStart = (arg2 as Ref.BooleanRef).element
                    // Customer info is fetched with FETCH_CURRENT on every app start regardless of
                    // cache age, and on foreground only when the device cache reports the current
                    // user's entry as stale; skipCustomerInfo turns the whole step off.
                    if (!s.settings.flags.skipCustomerInfo && (isAppStart || s.deviceCache.isStale(s.currentAppUserId(), false))) {
                        val intent = LogIntent.DEBUG
                        val message = LogMessage(intent, 0)
                        // Because intent is fixed at DEBUG, only the first branch runs, so the
                        // line is written only when the configured level is DEBUG or lower. The
                        // test LogConfig.level <= level lets through messages at or above the
                        // threshold.
                        when (intent) {
                            LogIntent.DEBUG, LogIntent.PURCHASE, LogIntent.RC_SUCCESS, LogIntent.USER -> {
                                val level = LogLevel.DEBUG
                                val writer = Logging.handler
                                // The message lambda is invoked inside this check, so its text is
                                // not built when debug output is filtered out.
                                if (LogConfig.level <= level) {
                                    writer.debug(
                                        StringFormatting.withLevel(level, StringBuilder("[Purchases] - ")),
                                        message.invoke() as String,
                                    )
                                }
                            }
                            LogIntent.INFO, LogIntent.RC_PURCHASE_SUCCESS -> {
                                val level = LogLevel.INFO
                                val writer = Logging.handler
                                if (LogConfig.level <= level) {
                                    writer.info(
                                        StringFormatting.withLevel(level, StringBuilder("[Purchases] - ")),
                                        message.invoke() as String,
                                    )
                                }
                            }
                            LogIntent.GOOGLE_WARNING, LogIntent.WARNING, LogIntent.AMAZON_WARNING, LogIntent.GALAXY_WARNING -> {
                                val level = LogLevel.WARN
                                val writer = Logging.handler
                                if (LogConfig.level <= level) {
                                    writer.warn(
                                        StringFormatting.withLevel(level, StringBuilder("[Purchases] - ")),
                                        message.invoke() as String,
                                    )
                                }
                            }
                            LogIntent.GOOGLE_ERROR, LogIntent.RC_ERROR, LogIntent.AMAZON_ERROR, LogIntent.GALAXY_ERROR ->
                                Logging.handler.error("[Purchases] - ERROR", message.invoke() as String, null)
                            else -> {}
                        }
                        (arg1 as Session).customerInfoHelper.retrieve(
                            (arg1 as Session).identity.appUserId(), FetchPolicy.FETCH_CURRENT, false, (arg1 as Session).allowSharing(), false,
                            SessionLambda(arg1 as Session, 16),
                        )
                    }
                    val s2 = arg1 as Session
                    val scheduler = s2.updateScheduler
                    val profileId = s2.identity.appUserId()
                    // The update is skipped while one is already in progress, or when the
                    // scheduler's config says none is due.
                    if (!scheduler.inProgress && scheduler.config.shouldUpdate(false)) {
                        val intent = LogIntent.DEBUG
                        val message = BillingLogMessage(intent, 28)
                        when (intent) {
                            LogIntent.DEBUG, LogIntent.PURCHASE, LogIntent.RC_SUCCESS, LogIntent.USER -> {
                                val level = LogLevel.DEBUG
                                val writer = Logging.handler
                                if (LogConfig.level <= level) {
                                    writer.debug(
                                        StringFormatting.withLevel(level, StringBuilder("[Purchases] - ")),
                                        message.invoke() as String,
                                    )
                                }
                            }
                            LogIntent.INFO, LogIntent.RC_PURCHASE_SUCCESS -> {
                                val level = LogLevel.INFO
                                val writer = Logging.handler
                                if (LogConfig.level <= level) {
                                    writer.info(
                                        StringFormatting.withLevel(level, StringBuilder("[Purchases] - ")),
                                        message.invoke() as String,
                                    )
                                }
                            }
                            LogIntent.GOOGLE_WARNING, LogIntent.WARNING, LogIntent.AMAZON_WARNING, LogIntent.GALAXY_WARNING -> {
                                val level = LogLevel.WARN
                                val writer = Logging.handler
                                if (LogConfig.level <= level) {
                                    writer.warn(
                                        StringFormatting.withLevel(level, StringBuilder("[Purchases] - ")),
                                        message.invoke() as String,
                                    )
                                }
                            }
                            LogIntent.GOOGLE_ERROR, LogIntent.RC_ERROR, LogIntent.AMAZON_ERROR, LogIntent.GALAXY_ERROR ->
                                Logging.handler.error("[Purchases] - ERROR", message.invoke() as String, null)
                            else -> {}
                        }
                        // The update uses the user id read before the log line was written.
                        scheduler.update(profileId, false, null, null)
                    }
                    (arg1 as Session).attributes.sync((arg1 as Session).allowSharing(), null)
                    val s4 = arg1 as Session
                    // This same RetryPolicy.DEFAULT value is used both for the queued fetch and
                    // for the refresh near the end.
                    val p = RetryPolicy.DEFAULT
                    if (!s4.settings.flags.skipUpdates) {
                        // The fetch is not run here; it is handed to the fetcher's dispatcher as a
                        // ContextAction for the current user.
                        val fetcher = s4.fetcher
                        val userId = s4.currentAppUserId()
                        (fetcher.dispatcher as Dispatcher).enqueue(ContextAction(fetcher, null, p, null, userId))
                    }
                    val s5 = arg1 as Session
                    val updater = s5.mappingUpdater
                    // The mapping refresh runs only when the updater is enabled and the stored
                    // mapping timestamp is judged stale.
                    if (updater.isEnabled()) {
                        val mappingCache = updater.cache as MappingCache
                        // The timestamp is read while holding the cache's lock, so a concurrent
                        // writer cannot change the preference between the contains check and the
                        // read.
                        val stale = synchronized(mappingCache) {
                            val preferences = mappingCache.preferences
                            StaleCheck.isStale(
                                if (preferences.contains(mappingCache.mappingKey.value)) {
                                    Date(preferences.getLong(mappingCache.mappingKey.value, -1L))
                                } else {
                                    // A missing key passes null instead of a date, which leaves it
                                    // to StaleCheck to decide how a never-saved timestamp counts.
                                    null
                                },
                                Freshness.mappings,
                                mappingCache.dateProvider,
                            )
                        }
                        if (stale) {
                            val level = LogLevel.DEBUG
                            val writer = Logging.handler
                            if (LogConfig.level <= level) {
                                StringFormatting.logTagged(
                                    level, StringBuilder("[Purchases] - "), writer,
                                    "Product entitlement mappings are stale. Updating.",
                                )
                            }
                            val requests = updater.requests as RequestQueue
                            val onSuccess = UpdaterLambda(updater, 20)
                            val onError = ErrorLambda(1)
                            // The request is enqueued under the queue's lock. UpdaterLambda
                            // handles success, ErrorLambda handles failure, the path is passed
                            // again alongside the pending callbacks, and the LONG retry policy
                            // applies.
                            val task = RequestTask(requests, "/v1/product_entitlement_mapping")
                            synchronized(requests) {
                                requests.enqueue(
                                    requests.executor, task, requests.pendingCallbacks, "/v1/product_entitlement_mapping",
                                    Pair(onSuccess, onError), RetryPolicy.LONG,
                                )
                            }
                        }
                    }
                    val s6 = arg1 as Session
                    // refresh runs on every app start or foreground after the queued work, whether
                    // or not the earlier steps did anything.
                    s6.refresh(p)
                    // The syncer step runs only on app start and is skipped when the session has
                    // no syncer.
                    if ((arg2 as Ref.BooleanRef).element) {
                        val syncer = (arg1 as Session).syncer
                        if (syncer != null) {
                            val syncLambda = SyncLambda(syncer, 1)
                            // A SyncRunner wrapping the sync lambda is handed to the syncer's
                            // handle through a static call.
                            l9_2.y(syncer.handle as l9_2, SyncRunner(0, syncLambda))
                        }
                    }
                }
                Unit
            }
            // The event's error field is cast to PurchasesError and handled with a false flag.
            15 -> {
                (arg1 as ErrorHandler).handleError((arg2 as PurchasesErrorEvent).error as PurchasesError, false)
                Unit
            }
            // A null reference in the ObjectRef formats as the text null, because %s prints null
            // for a null argument.
            16 -> (arg1 as LogIntent).a().joinToString("") + " " +
                "Found existing purchase for SKU: %s".format((arg2 as Ref.ObjectRef<*>).element)
            17 -> {
                (arg1 as StartEndListener).onReceived(arg2 as CustomerInfo)
                Unit
            }
            18 -> {
                val prefix = (arg1 as LogIntent).a().joinToString("")
                // The rate limit's count and its period in whole seconds fill the two %d slots; a
                // count of 5 over a 60-second period reads "5 per 60 seconds".
                val rateLimit = (arg2 as Session).rateLimit
                prefix + " " +
                    "Sync attributes and offerings rate limit reached: %d per %d seconds. Returning offerings from cache".format(
                        rateLimit.count,
                        rateLimit.period.toLong(DurationUnit.SECONDS),
                    )
            }
            // The list is printed through its own toString, so two errors appear as [first,
            // second].
            19 -> (arg1 as LogIntent).a().joinToString("") + " " +
                "There were some subscriber attributes errors: %s".format(arg2 as List<*>)
            // The wrapped content's current value is read at call time and delivered to arg1
            // inside a Payload.
            20 -> {
                (arg1 as (Any?) -> Any?).invoke(Payload((arg2 as Wrapper).content.value))
                Unit
            }
            // Any action code not matched above, including negative ones, goes through the same
            // handler call as 21.
            21 -> {
                ((arg1 as Holder).handler as Handler).process(arg2 as Item)
                Unit
            }
            else -> {
                ((arg1 as Holder).handler as Handler).process(arg2 as Item)
                Unit
            }
        }
    }
}
