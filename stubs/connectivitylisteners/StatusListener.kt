// Stand-in for Firestore's connectivity callback: told each network status.
package connectivitylisteners

fun interface StatusListener {
    fun accept(status: connectivity.NetworkStatus)
}
