// Stand-in for the purchases SDK core's Play Billing setup result, run on the main thread (kind 4):
// connected, the requests that waited run; otherwise the listener hears of the failure.
package dispatch

import com.android.billingclient.api.BillingResponseCode
import com.android.billingclient.api.BillingResult
import java.util.concurrent.atomic.AtomicBoolean

class DispatchRunnable(
    private val finished: AtomicBoolean,
    private val result: BillingResult,
    private val listener: listeners.SetupListener,
    private val connection: billing.BillingConnection,
    private val pending: ArrayList<*>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (result.responseCode != BillingResponseCode.OK) return listener.onSetupFailed(result)
        finished.set(true)
        val waiting = synchronized(pending) { pending.toList().also { pending.clear() } }
        waiting.forEach { (it as Runnable).run() }
    }
}
