// Stand-ins for the purchases SDK core's Block Store backup callbacks: the stored data, by key as
// text, resumes the retrieve; a failure is logged and the retrieve gets no data (kind 0) or the
// store goes on without it (kind 1).
package blockstorecallbacks

import kotlinx.coroutines.CancellableContinuation

class RetrieveSuccessHandler(private val continuation: CancellableContinuation<*>, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: Any?): Any? = (continuation as CancellableContinuation<Any?>).resumeWith(
        Result.success((data as Map<String, ByteArray>).mapValues { String(it.value, Charsets.UTF_8) }),
    )
}

class FailureHandler(private val continuation: CancellableContinuation<*>, private val kind: Int) : com.google.android.gms.tasks.OnFailureListener {
    @Suppress("UNCHECKED_CAST")
    override fun onFailure(e: Exception) {
        logging.LogUtils.handler.error("[Purchases] - ERROR", "Block store: ${if (kind == 0) "retrieving data" else "storing the user id"} failed.", e)
        (continuation as CancellableContinuation<Any?>).resumeWith(Result.success(if (kind == 0) emptyMap<String, String>() else Unit))
    }
}
