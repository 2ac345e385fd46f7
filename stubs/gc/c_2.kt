// Stand-in for a purchases SDK core lambda under its merged name: it resumes a waiting coroutine
// with a value (kind 12) or with the error (kind 13).
package gc

class c_2(private val continuation: kotlinx.coroutines.CancellableContinuation<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = continuation.resumeWith(
        if (kind == 13) Result.failure(purchases.ResponseException(value as purchases.PurchasesError)) else Result.success(value),
    )
}
