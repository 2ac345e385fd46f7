package app.result

import apptoken.AppToken
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Hands a finished token task to [handler]: kind 0 as a [Value], other kinds as the token string. A
 * failure becomes an "unknown" error with the task's message, as the handler's other errors are.
 */
class CompletionListener(private val handler: ResultHandler, private val kind: Int) : OnCompleteListener<AppToken> {
    override fun onComplete(task: Task<AppToken>) {
        if (!task.isSuccessful) {
            handler(Result.failure<Any?>(SimpleError("unknown", task.exception?.message)))
            return
        }
        val token = task.result
        handler(Result.success(if (kind == 0) Value(token.token, token.expireTimeMillis) else token.token))
    }
}
