// Stand-in for the purchases SDK core's identity manager as the log-in path calls it: the device
// cache (b), the offline entitlements cache (c), the app user id setter (c), the backend's cache
// (h), the main-thread dispatcher (j) and the switch of cached attributes (a).
package jd

interface IdentityManager {
    val b: UserCache
    val c: OfflineCache
    val h: Clearable
    val j: MainDispatcher

    fun c(appUserId: String)

    /** Moves what the old user had that the new one keeps. */
    fun a(oldAppUserId: String, newAppUserId: String)

    companion object {
        @JvmStatic
        fun a(manager: IdentityManager, oldAppUserId: String, newAppUserId: String) = manager.a(oldAppUserId, newAppUserId)

        /** Recognises the ids the SDK makes up for anonymous users. */
        @JvmField
        val l = AnonymousIds
    }
}

object AnonymousIds {
    private val pattern = Regex("^\\\$RCAnonymousID:[a-f0-9]{32}$")

    fun b(appUserId: String) = pattern.matches(appUserId)
}

interface UserCache {
    fun e(appUserId: String)
    fun c(appUserId: String)
    fun d(appUserId: String, customerInfo: purchases.CustomerInfo)
}

interface OfflineCache {
    fun d(appUserId: String)
}

interface Clearable {
    fun f()
}

/** c: the main thread's handler. */
interface MainDispatcher {
    val c: Lazy<*>
}
