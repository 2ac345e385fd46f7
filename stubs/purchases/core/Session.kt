// Stand-ins for the purchases SDK core's session as the app-start and foreground work reads it (ActionTask 14):
// its settings, trackers, identity, caches, helpers and updaters. Nothing builds one yet: the work
// that reaches it waits on other parts.
package purchases.core

import java.util.Date

interface Session {
    val settings: Settings
    val lifecycleTracker: LifecycleTracker
    val identity: Identity
    val deviceCache: DeviceCache
    val customerInfoHelper: CustomerInfoHelper
    val updateScheduler: UpdateScheduler
    val attributes: Attributes
    val fetcher: Fetcher
    val mappingUpdater: MappingUpdater
    val syncer: Syncer?
    val rateLimit: RateLimit
    fun currentAppUserId(): String
    fun allowSharing(): Boolean
    fun refresh(policy: purchases.common.RetryPolicy)
}

class Settings(val flags: Flags)

class Flags(val skipUpdates: Boolean, val skipCustomerInfo: Boolean)

fun interface LifecycleTracker {
    fun track(appUserId: String, source: tracking.Source)
}

fun interface Identity {
    fun appUserId(): String
}

fun interface DeviceCache {
    fun isStale(appUserId: String, appInBackground: Boolean): Boolean
}

fun interface CustomerInfoHelper {
    fun retrieve(appUserId: String, policy: FetchPolicy, appInBackground: Boolean, allowSharing: Boolean, fromPurchase: Boolean, callback: Any?)
}

interface UpdateScheduler {
    val inProgress: Boolean
    val config: UpdateConfig
    fun update(appUserId: String, appInBackground: Boolean, onError: Any?, onSuccess: Any?)
}

fun interface UpdateConfig {
    fun shouldUpdate(appInBackground: Boolean): Boolean
}

fun interface Attributes {
    fun sync(allowSharing: Boolean, onComplete: Any?)
}

interface Fetcher {
    val dispatcher: Any?
}

interface MappingUpdater {
    val cache: Any?
    val requests: Any?
    fun isEnabled(): Boolean
}

interface Syncer {
    val handle: Any?
}

/** How many requests fit in a period before the cache answers instead. */
class RateLimit(val count: Int, val period: kotlin.time.Duration)

/** A customer info update as its listeners get it, and whether it is new. */
class ViewEntry(val event: Any?, val changed: Boolean?)

/** What a listener of entitlements gets: the customer info. */
class Entitlements(val info: purchases.CustomerInfo)

fun interface ErrorHandler {
    fun handleError(error: purchases.PurchasesError, userCancelled: Boolean)
}

typealias ErrorCode = purchases.ErrorCode

/** A purchases SDK core log text (kind 0: customer info is fetched on app start or when stale). */
class LogMessage(private val intent: logging.LogIntent, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = intent.prefixParts.joinToString("") + " " + "Updating customer info: app started or its cache is stale."
}
