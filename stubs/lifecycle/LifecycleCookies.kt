// Stand-in for Firebase Storage's ActivityLifecycleListener: listeners tied to an activity, removed with it.
package lifecycle

class LifecycleCookies {
    private val listeners = HashSet<Any?>()

    @Synchronized
    fun add(listener: Any?) = listeners.add(listener)

    @Synchronized
    fun remove(listener: Any?) = listeners.remove(listener)

    companion object {
        @JvmField
        val instance = LifecycleCookies()
    }
}
