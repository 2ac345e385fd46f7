// An unidentified library's error registry as BackgroundTaskRunnable kind 18 uses it: the errors
// registered so far, cleared once a holder has flushed them.
package plugin

abstract class ErrorRegistry {
    abstract fun flush()

    companion object {
        @JvmField
        val errors = ArrayList<Any?>()
    }
}
