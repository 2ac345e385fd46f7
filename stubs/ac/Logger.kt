// Stand-in for the logger that a merged coroutine (app.paywall5.LogFailureCoroutine variant 1)
// sends a message through (d), with its send rule (SendRule.b), its sending block (SendBlock), its
// back-off (BackOff.b), a number of tries and a reference to its logFailureToLogcat. No caller settles
// where the logger sends, so the message goes to logcat through that reference.
package ac

import android.util.Log

class Logger {
    fun logFailureToLogcat(message: String, failed: Boolean) {
        if (failed) Log.e("[Purchases]", message) else Log.w("[Purchases]", message)
    }

    @Suppress("UNUSED_PARAMETER")
    fun d(message: String, rule: SendRule, block: SendBlock, backOff: BackOff, tries: Int, onFailure: LogFailureToLogcatReference, continuation: Any?): Any? {
        onFailure(message, false)
        return Unit
    }

    companion object {
        @JvmField
        val a = Logger()
    }
}

/** The logger's send rule. */
class SendRule private constructor() {
    companion object {
        @JvmField
        val b = SendRule()
    }
}

/** The logger's back-off between tries. */
class BackOff private constructor() {
    companion object {
        @JvmField
        val b = BackOff()
    }
}

/** The logger's sending block (the scope and the continuation); nothing is sent here. */
@Suppress("UNUSED_PARAMETER")
class SendBlock(arity: Int, completion: kotlin.coroutines.Continuation<Any?>?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/** The reference to the logger's logFailureToLogcat(message, failed). */
@Suppress("UNUSED_PARAMETER")
class LogFailureToLogcatReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
    kotlin.jvm.internal.j(arity, flags, owner, receiver, name, signature), (Any?, Any?) -> Any? {
    override fun invoke(message: Any?, failed: Any?): Any? =
        (receiver as Logger).logFailureToLogcat(message as String, failed as Boolean)
}
