// Stand-ins for the purchases SDK core's product entitlement mappings cache: its preferences, the
// key of its date, what tells now, how long it stays fresh, and the check.
package cache

import java.util.Date

interface MappingCache {
    val preferences: android.content.SharedPreferences
    val mappingKey: Lazy<String>
    val dateProvider: Any?
    fun store(mappings: Any?)
}

object Freshness {
    /** A day. */
    @JvmField
    val mappings = 24 * 60 * 60_000L
}

object StaleCheck {
    @JvmStatic
    fun isStale(cachedAt: Date?, freshness: Long, dateProvider: Any?): Boolean = cachedAt == null || Date().time - cachedAt.time >= freshness
}
