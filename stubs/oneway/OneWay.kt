// Play Billing's one-way Play services call (the merged DataHolder kind 4): the client gives the
// service proxy, whose remote binder gets the call without waiting for an answer.
package oneway

import android.os.IBinder

class OneWayServiceProxy(remote: IBinder, descriptor: String) : com.google.android.gms.internal.play_billing.e_2(remote, descriptor)

class OneWayClient(private val service: OneWayServiceProxy) : com.google.android.gms.common.internal.GmsClient() {
    override fun getService(): Any? = service
}
