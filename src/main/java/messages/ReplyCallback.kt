package messages

import app.error.DetailedError
import replies.ListCallback
import unnamed.Strings

/**
 * A cloud_firestore call's result: the answer goes to [reply] as `[value]`, or as
 * `[code, message, details]` for an error. [list] is the reply being built; [kind] names the call.
 */
class ReplyCallback(private val list: ArrayList<Any?>, private val reply: ListCallback, val kind: Int) {
    /** success(value). */
    fun c(value: Any?) {
        list.add(0, value)
        reply.send(list)
    }

    /** success() with no value. */
    fun b() = c(null)

    fun success() = b()

    fun error(error: Throwable) = reply.send(
        if (error is DetailedError) {
            listOf(error.first, error.second, error.third)
        } else {
            listOf(error.javaClass.simpleName, error.toString(), Strings.format("Cause: ", ", Stacktrace: ", android.util.Log.getStackTraceString(error), error.cause))
        },
    )
}
