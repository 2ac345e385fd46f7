// An unidentified library's router registry as the merged runnables use it (no caller settles
// which): schedulers run pending entries (5), and the registry keeps the active and waiting
// schedulers and maps an entry's id to its scheduler while its session's gate is open (6).
package routing

/** Whether a session's owner still takes work. */
class Gate(@Volatile @JvmField var open: Boolean) {
    fun isOpen() = open
}

class Session(@JvmField val owner: Any?)

class Pending(@JvmField val action: Runnable, @JvmField val session: Session?, private val key: Any?) {
    fun id(): Any? = key
}

class Scheduler(@JvmField val cleanup: Runnable) {
    @JvmField
    var current: Pending? = null
}

class Registry {
    @JvmField
    val active = HashSet<Any?>()

    @JvmField
    val waiting = HashSet<Any?>()

    @JvmField
    val byId = HashMap<Any?, Any?>()

    /** Maps the scheduler's current entry to it while the entry's session is open. */
    fun refresh(scheduler: Scheduler) {
        val current = scheduler.current ?: return
        if ((current.session?.owner as Gate?)?.isOpen() == true && current.id() != null) byId[current.id()] = scheduler
    }
}
