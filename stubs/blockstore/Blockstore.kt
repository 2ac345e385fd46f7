// Stand-in for Play services' Block Store: the device keeps the app's small key-value data (a
// back up of the app's user id). The API runs a remote call with its client; the client's service
// reads the call's parcel (interface token, result binder, request) and answers through the binder.
package blockstore

import android.os.Binder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.api.internal.l_2
import com.google.android.gms.common.api.internal.n_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/** A store (key and bytes) or a retrieve (the keys wanted, none for all). */
class BlockstoreRequest private constructor(val key: String?, val bytes: ByteArray?, val keys: List<String>) : Parcelable, apioptions.ClientOptions {
    constructor(keys: List<*>, retrieveAll: Boolean) : this(null, null, keys.map { it as String })

    constructor(key: String, shouldBackup: Boolean, bytes: ByteArray) : this(key, bytes, emptyList())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeByteArray(bytes)
        parcel.writeStringList(keys)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BlockstoreRequest> {
        override fun createFromParcel(parcel: Parcel) =
            BlockstoreRequest(parcel.readString(), parcel.createByteArray(), parcel.createStringArrayList().orEmpty())

        override fun newArray(size: Int) = arrayOfNulls<BlockstoreRequest>(size)
    }
}

/** The binder the service answers through: it completes [source]. */
class BlockstoreResultBinder(val kind: Int, private val source: TaskCompletionSource<*>) : Binder() {
    @Suppress("UNCHECKED_CAST")
    fun deliver(result: Any?) = (source as TaskCompletionSource<Any?>).trySetResult(result)
}

class BlockstoreServiceProxy {
    /** A store answers the bytes stored; a retrieve answers the stored data by key, as a snapshot. */
    fun call(parcel: Parcel, code: Int) {
        parcel.setDataPosition(0)
        parcel.enforceInterface("com.google.android.gms.auth.blockstore.internal.IBlockstoreService")
        val callback = parcel.readStrongBinder() as BlockstoreResultBinder
        parcel.readInt()
        val request = BlockstoreRequest.createFromParcel(parcel)
        val result: Any? = synchronized(data) {
            if (request.key != null) {
                data[request.key] = request.bytes ?: ByteArray(0)
                request.bytes?.size ?: 0
            } else {
                snapshot.Snapshot(data.filterKeys { request.keys.isEmpty() || it in request.keys }.toMap())
            }
        }
        callback.deliver(result)
    }

    fun transact(parcel: Parcel, code: Int) = call(parcel, code)

    private companion object {
        val data = HashMap<String, ByteArray>()
    }
}

class BlockstoreClient : com.google.android.gms.common.internal.GmsClient() {
    private val service = BlockstoreServiceProxy()

    override fun getService(): Any? = service
}

object BlockstoreFeatures {
    @JvmField
    val RETRIEVE = "auth_blockstore_retrieve"

    @JvmField
    val STORE = "auth_blockstore_store"

    @JvmField
    val STORE_EXTENDED = "auth_blockstore_store_extended"
}

/** The Block Store API: runs a call's remote call with a client. */
class BlockstoreApi(context: android.content.Context, activity: Any?, api: Any?, options: Any?, settings: Any?) : com.google.android.gms.common.api.GoogleApi() {
    private val client = BlockstoreClient()

    fun c(kind: Int, call: n_2): Task<Any?> {
        val source = TaskCompletionSource<Any?>()
        @Suppress("UNCHECKED_CAST")
        (call.c as l_2<Any?, Any?>).accept(client, source)
        return source.task
    }

    companion object {
        @JvmField
        val API = Any()
    }
}

typealias BlockstoreClientImpl = BlockstoreClient
typealias BlockstoreResultCallback = BlockstoreResultBinder
typealias BlockstoreService = BlockstoreServiceProxy
