// Stand-in for Firestore's ConnectivityMonitor.NetworkStatus.
package connectivity

enum class NetworkStatus { UNREACHABLE, REACHABLE }
