// Stand-ins for the purchases SDK core's managers under the obfuscated names compiled callers use,
// with the members they call. Nothing in the program builds them yet: the merged callbacks that
// reach them wait on other parts.
package xb

import com.google.android.gms.internal.firebase_auth_api.l9_2

/** Where an offering was presented, which a purchase is attributed to. */
class s1_2(val offeringIdentifier: String)

/** A callback of one value. */
interface q2_2 {
    fun invoke(value: Any?)
}

/** The customer-info helper: its cache (a), offline entitlements (c), and the main-thread dispatch (b). */
interface a0_2 {
    val a: jc.DeviceCache
    val c: OfflineEntitlements
    fun b(action: () -> Any?)
}

/** Offline entitlements: whether they can be computed (d), the cache it reads (c), and the computation. */
interface OfflineEntitlements {
    val c: Any?
    fun d(): Boolean
    fun c(appUserId: String, onSuccess: Function1<*, *>, onError: Function1<*, *>)
}

/** The purchases orchestrator as the log-in path calls it. */
interface j3_2 {
    val X: CustomerInfoFetcher
    val v: StateProvider
    val r: OfferingsUpdater
    val H: DataListener
    fun f(action: () -> Any?)
}

interface CustomerInfoFetcher {
    fun i(appInBackground: Boolean, appUserId: String, source: rc.CustomerInfoFetchReason, allowSharing: Boolean)
}

interface StateProvider {
    fun a(): AppState
}

/** The app's state; c says whether it is in the background. */
class AppState(@JvmField val c: Boolean)

interface OfferingsUpdater {
    fun d(appUserId: String, appInBackground: Boolean, onError: Function1<*, *>?, onSuccess: Function1<*, *>?)
}

interface DataListener {
    fun dataChanged()
}

/** Hands the fetched customer info on to the waiting callback. */
class y_2(private val helper: a0_2, private val callback: Function1<*, *>, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(info: Any?): Any? = helper.b { (callback as (Any?) -> Any?)(info) }
}

/** Runs the callback with the value it captured. */
class z_2(private val callback: Function1<*, *>, private val value: Any?, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = (callback as (Any?) -> Any?)(value)
}

/** Answers a log-in: the customer info and whether the user was created, as the plug-in hands them to Dart. */
class u2_2(private val callback: x4.ResultCallback, private val info: purchases.CustomerInfo, private val created: Boolean, private val owner: j3_2) : () -> Any? {
    override fun invoke(): Any? = callback.v(mapOf("customerInfo" to conversions.Lists.map(info), "created" to created))
}

/** An offering's paywall components, decoded on demand (c.a.a). */
class t0_2(@JvmField val c: ComponentsSource)

class ComponentsSource(@JvmField val a: DecodedComponents)

class DecodedComponents(@JvmField val a: Result<components.PaywallComponentsData?>)

/** A customer's entitlements, with how their signature was checked. */
class f0_2(val all: Map<String, purchases.EntitlementInfo>, val verification: g5_2)

enum class g5_2 { NOT_REQUESTED, VERIFIED, FAILED }

/** Where a customer info came from. */
enum class c0_2 {
    BACKEND;

    companion object {
        @JvmStatic
        fun a() = BACKEND
    }
}

/** Whether a subscriber attributes error is kept for the caller: d(error, attributeErrors) is false for the back end's own failures, which are retried. */
object z2_2 {
    @JvmField
    val d: (Any?, Any?) -> Any? = { error, _ -> (error as purchases.PurchasesError).code != purchases.ErrorCode.UnexpectedBackendResponseError }
}

/** How customer info is fetched: from the back end now, or the cache when fresh. */
enum class i_2 { FETCH_CURRENT, CACHED_OR_FETCHED, CACHE_ONLY }

/** The customer-info fetch as the paywall awaits it: a.m(policy, appInBackground?, listener). */
interface a2_2 {
    val a: CustomerInfoRetriever
}

fun interface CustomerInfoRetriever {
    fun m(policy: i_2, allowSharing: Boolean, listener: o0_2)
}

/** A customer info listener: the customer info goes to onSuccess, an error to onError. */
class o0_2(val onSuccess: (Any?) -> Any?, val onError: (Any?) -> Any?, private val kind: Int)
