// Stand-in for the purchases SDK core's HTTP client to its back end: each request is sent to the
// back-end stand-in from the main looper's queue (so requests made together are in flight together)
// and answered to its completion (error, status, body). A reply with an ETag is kept in DataHolder's
// ETag store (kind 20); the next request of its path sends the ETag back, and a 304 is answered
// from the stored payload.
package backend

import android.content.Context
import android.os.Handler
import android.os.Looper
import logging.LogUtils
import org.json.JSONObject
import purchases.ErrorCode
import purchases.PurchasesError

class HttpClient(context: Context) {
    private val payloads = app.purchases2.DataHolder(context)
    private val eTags = HashMap<String, String>()
    private val queue = Handler(Looper.getMainLooper())

    fun get(path: String, completion: (Any?, Any?, Any?) -> Any?) {
        queue.post {
            LogUtils.handler.debug("[Purchases] - DEBUG", "API request started: GET $path")
            val reply = Backend.get(path, eTags[path])
            LogUtils.handler.debug("[Purchases] - DEBUG", "API request completed with status: GET $path ${reply.status}")
            when {
                reply.status == 304 -> completion(null, 200, JSONObject(payloads.cacheFileFor(path).readText()))
                reply.status >= 400 -> completion(PurchasesError(reply.body.optString("message"), ErrorCode.UnexpectedBackendResponseError), reply.status, reply.body)
                else -> {
                    // The ETag is kept only once its payload is stored.
                    if (reply.eTag != null && payloads.writeEtagPayload(path, reply.body.toString()) != null) eTags[path] = reply.eTag
                    completion(null, reply.status, reply.body)
                }
            }
        }
    }

    fun post(path: String, body: JSONObject, completion: (Any?, Any?, Any?) -> Any?) {
        queue.post {
            LogUtils.handler.debug("[Purchases] - DEBUG", "API request started: POST $path")
            val reply = Backend.post(path, body)
            LogUtils.handler.debug("[Purchases] - DEBUG", "API request completed with status: POST $path ${reply.status}")
            completion(if (reply.status >= 400) PurchasesError(reply.body.optString("message"), ErrorCode.UnexpectedBackendResponseError) else null, reply.status, reply.body)
        }
    }

    /** Forgets the stored replies (when another user logs in). */
    fun clearCaches() {
        payloads.moveToTrash()
        eTags.clear()
    }
}
