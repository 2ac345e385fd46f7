// Stand-in for a merged callback under its obfuscated name: kind 2 resumes the Block Store store
// with the user id it stored; kind 17 hands a job's end to its completion action.
package callbacks

import kotlinx.coroutines.CancellableContinuation

class CallbackAdapter(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> (first as CancellableContinuation<Any?>).resumeWith(Result.success(second))
            else -> (first as ((Any?) -> Any?)?)?.invoke(value)
        }
    }
}
