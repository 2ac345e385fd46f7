// Stand-ins for the purchases SDK core's caches: how long values stay fresh (shorter while the app
// is in the background) and the check of it, and a cache's configuration.
package cache

import java.util.Date

object CacheDurations {
    /** Fresh for five minutes in the foreground, a day in the background. */
    @JvmField
    val standard = longArrayOf(5 * 60_000L, 24 * 60 * 60_000L)
}

object StaleChecks {
    /** A value never cached is stale; otherwise it is once its age passes the duration for the app's state. */
    @JvmStatic
    fun isStale(cachedAt: Date?, appInBackground: Boolean, dateSource: Any?, durations: LongArray): Boolean =
        cachedAt == null || Date().time - cachedAt.time >= durations[if (appInBackground) 1 else 0]
}

interface CacheConfig
