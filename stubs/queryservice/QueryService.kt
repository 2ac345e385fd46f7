// Play Billing's query call through Play services (the merged DataHolder kind 21): the client gives
// the service proxy, the result binder completes the caller's task with the answer, and a request
// is written the way AIDL writes a typed object (a 1 marking it present, then its fields).
package queryservice

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.tasks.TaskCompletionSource

class QueryServiceProxy(remote: IBinder, descriptor: String) : com.google.android.gms.internal.play_billing.e_2(remote, descriptor)

class QueryClient(private val service: QueryServiceProxy) : com.google.android.gms.common.internal.GmsClient() {
    override fun getService(): Any? = service
}

class QueryResultBinder(@JvmField val kind: Int, private val source: TaskCompletionSource<*>) : Binder() {
    @Suppress("UNCHECKED_CAST")
    fun deliver(result: Any?) = (source as TaskCompletionSource<Any?>).trySetResult(result)
}

object ParcelWriter {
    @JvmStatic
    fun writeTyped(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
