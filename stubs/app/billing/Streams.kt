// Stand-ins for Firestore's remote pieces in the package the first commit names: the headers that
// stream logs show (PurchaseSession), a stream (DataStream, also ParseAccumulator) and its state (Metric), the
// remote store (Measurement) with its online state, network status (Reachability), the
// connectivity receiver (UiConfigSentinel) that the monitor registers.
package app.billing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import rpc.Status

object PurchaseSession {
    @JvmField
    val loggedHeaders = setOf("date", "x-google-backends", "x-google-netmon-label", "x-google-service", "x-google-gfe-request-trace")
}

typealias Metric = ConnectionState

/**
 * A Firestore stream: started or not, closed with a final state and status; once open, a health
 * check is scheduled on its queue after [HEALTH_CHECK_DELAY] ms.
 */
open class DataStream {
    @JvmField
    var state = ConnectionState.Initial

    @JvmField
    val backoff = Backoff()

    @JvmField
    var healthTimer: Any? = null

    @JvmField
    val asyncQueue = com.google.firebase.firestore.AsyncQueue()

    @JvmField
    var closeStatus: Status? = null

    fun isStarted() = state == ConnectionState.Starting || state == ConnectionState.Open || state == ConnectionState.Healthy

    fun close(finalState: ConnectionState, status: Status) {
        state = finalState
        closeStatus = status
    }

    /** Lets the next start skip its backoff. */
    fun inhibitBackoff() = backoff.reset()

    /** The delay before the next retry, doubling from 1 s up to 60 s; reset starts again. */
    class Backoff {
        @JvmField
        var delayMs = 0L

        fun reset() {
            delayMs = 0L
        }
    }

    /** The messages received, the first apart. */
    @JvmField
    val received = ArrayList<Any?>()

    fun onFirstMessage(message: Any?) {
        received.clear()
        received.add(message)
    }

    fun onNextMessage(message: Any?) = received.add(message)

    companion object {
        const val HEALTH_CHECK_DELAY = 10_000L
    }
}

typealias ParseAccumulator = DataStream

typealias Measurement = com.google.firebase.firestore.local.RemoteStore

typealias Reachability = connectivity.NetworkStatus

/** The network callback that Firestore's connectivity monitor registers. */
typealias Value = NetworkListener

/** The connectivity broadcast receiver that the monitor registers before API 24. */
class UiConfigSentinel(private val onChange: (Boolean) -> Unit) : BroadcastReceiver() {
    /** Firestore's connectivity monitor's receiver (kind 0): it reports to the monitor. */
    constructor(monitor: app.internal.helpers.ConfigurableHelper, kind: Int) : this({ monitor.notifyNetworkStatus(it) })

    override fun onReceive(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        val network = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager).activeNetworkInfo
        onChange(network?.isConnected == true)
    }
}
