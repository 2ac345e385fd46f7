// Stand-in for the purchases SDK core's offerings manager: its cache (a), the diagnostics of a fetch
// (f), and how a fetch ends (a: with offerings, b: with an error); after a fetch it warms the
// paywall assets ([OfferingsManager]).
package pc

import purchases.Offerings
import purchases.PurchasesError

interface f {
    val a: OfferingsCache

    /** The offerings kept for presentation (q adds one), and the holder of the paywall asset warmer (b). */
    val d: OfferingStore
    val g: WarmerHolder
    fun f(started: java.util.Date, cacheStatus: lc.CacheStatus, error: PurchasesError?, notFound: Set<*>?, unfulfilled: Int?)

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun a(manager: f, offerings: Offerings, started: java.util.Date?, status: lc.CacheStatus?, onError: Function1<*, *>, onSuccess: Function1<*, *>) {
            (onSuccess as (Any?) -> Any?)(offerings)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun b(manager: f, error: PurchasesError, onError: Function1<*, *>) {
            (onError as (Any?) -> Any?)(error)
        }
    }
}

fun interface OfferingStore {
    fun q(offering: purchases.Offering)
}

interface WarmerHolder {
    val b: Any?
}

/** The offerings cache; b is the device cache it reads. */
interface OfferingsCache {
    val b: Any?
}

/** A fetch's result: the offerings (a), the product ids not found (b) and the packages left out (c). */
class OfferingsResult(@JvmField val a: Offerings, @JvmField val b: Set<String>, @JvmField val c: Int)

/**
 * The offerings manager's warming of paywall assets after a fetch, with the warmer found: the
 * current offering's images first (TaggedAdapter's pre-download), then, through
 * app/task/TaskRunner.kt kind 14, the other offerings' images and the web pages of all.
 */
class OfferingsManager(warming: md.PaywallAssetWarming) : f {
    private val preDownloader = app.bridge2.TaggedAdapter(paywalldata.OfferingImagePreDownloader(warming.a, warming.b), 0)
    override val a = object : OfferingsCache {
        override val b: Any? = null
    }
    override val d = OfferingStore(preDownloader::preDownloadImages)
    override val g = object : WarmerHolder {
        override val b: Any? = warming
    }

    override fun f(started: java.util.Date, cacheStatus: lc.CacheStatus, error: PurchasesError?, notFound: Set<*>?, unfulfilled: Int?) = Unit

    fun warm(offerings: Offerings) {
        offerings.current?.let(preDownloader::preDownloadImages)
        app.task.TaskRunner(OfferingsResult(offerings, emptySet(), 0), this, offerings.current, 14).run()
    }
}
