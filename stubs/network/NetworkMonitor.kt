// A network monitor as the merged network callback (NetworkListener kind 2) tells it a network is
// available (no caller settles which library).
package network

class NetworkMonitor(@JvmField val listener: Listener) {
    fun interface Listener {
        fun onNetworkAvailable()
    }
}
