// Firestore's stream pieces under the names the stream's open callback uses: the stream, its
// state, the online state tracker, and the stream's health check (kind 1: a stream still open
// after the delay is healthy).
package remote

import app.billing.ConnectionState
import app.billing.ParseAccumulator

typealias StreamBase = ParseAccumulator
typealias StreamState = ConnectionState
typealias ConnectivityTracker = com.google.firebase.firestore.local.OnlineStateTracker

class StreamTask(private val stream: ParseAccumulator, private val kind: Int) : Runnable {
    override fun run() {
        stream.healthTimer = null
        if (stream.state == ConnectionState.Open) stream.state = ConnectionState.Healthy
    }
}
