// Stand-in for the purchases SDK core's Play Billing disconnect, run on the main thread (kind 25):
// the connection is no longer set up and the listener hears of it.
package work

import java.util.concurrent.atomic.AtomicBoolean

class WorkRunnable(private val connection: billing.BillingConnection, private val finished: AtomicBoolean, private val listener: listeners.SetupListener, private val kind: Int) : Runnable {
    override fun run() {
        finished.set(false)
        listener.onDisconnected()
    }
}
