// A Play services client's listener state as its notifier reads it (MessageRouter kind 3): the
// state (its flag b, the listener reference c, and the notifier d that tells the listener a status
// code), under the names the merged code gives them.
package client

import com.google.android.gms.common.api.internal.i_2

class ClientState(@JvmField var b: Boolean, @JvmField val c: Any?, @JvmField val d: Any?)

class ClientHolder(@JvmField val state: ClientState)

fun interface StatusNotifier {
    fun notifyStatus(listener: i_2, code: Int)
}
