// Stand-in for the purchases SDK core's identity registry: the current app user id, its cached data and who hears of changes.
package app.registry

interface PurchasesRegistry {
    val userCache: UserCache
    val updates: Updates
    fun updateUserId(appUserId: String)
}

fun interface UserCache {
    fun invalidate(appUserId: String)
}

fun interface Updates {
    fun notifyChanged()
}
