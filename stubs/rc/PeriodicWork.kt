// Stand-in for the purchases SDK core's periodic work (b runs one pass): a runs it every minute
// until its coroutine is cancelled.
package rc

interface PeriodicWork {
    fun b()

    companion object {
        @JvmStatic
        suspend fun a(target: PeriodicWork): Nothing {
            while (true) {
                target.b()
                kotlinx.coroutines.delay(60_000L)
            }
        }
    }
}
