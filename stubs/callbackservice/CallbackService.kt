// Play Billing's Play services call that answers through a result binder (the merged DataHolder
// kind 16): the client gives the service proxy (its remote binder and interface descriptor).
package callbackservice

import android.os.IBinder

class CallbackServiceProxy(@JvmField val remote: IBinder, @JvmField val descriptor: String)

class CallbackClient(private val service: CallbackServiceProxy) : com.google.android.gms.common.internal.GmsClient() {
    override fun getService(): Any? = service
}
