// Stand-ins for the purchases SDK core's background sync: the sync step (kind 1: the syncer's sync)
// and the runnable that runs it (kind 0).
package listeners

class SyncLambda(private val syncer: purchases.core.Syncer, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (syncer as? Runnable)?.run()
}

class SyncRunner(private val kind: Int, private val step: () -> Any?) : Runnable {
    override fun run() {
        step()
    }
}
