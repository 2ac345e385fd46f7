// A network tracker as the merged network callback (NetworkListener kind 1) reports to it: the
// networks it knows to be available (no caller settles which library).
package connectivity

import android.net.Network

class ConnectivityTracker {
    @JvmField
    val available = LinkedHashSet<Network>()

    companion object {
        @JvmStatic
        fun updateNetwork(tracker: ConnectivityTracker, network: Network, isAvailable: Boolean) {
            synchronized(tracker.available) {
                if (isAvailable) tracker.available.add(network) else tracker.available.remove(network)
            }
        }
    }
}
