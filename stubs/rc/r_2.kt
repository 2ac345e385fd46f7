// Stand-in for the purchases SDK core's periodic work (b runs one pass): a runs it every minute
// until its coroutine is cancelled.
package rc

interface r_2 {
    fun b()

    companion object {
        @JvmStatic
        suspend fun a(target: r_2): Nothing {
            while (true) {
                target.b()
                kotlinx.coroutines.delay(60_000L)
            }
        }
    }
}
