// Stand-in for the logger that a merged coroutine (app.paywall5.LogFailureCoroutine variant 1)
// sends a message through (d), with its send rule (r_2.b), its sending block (n_2), its back-off
// (k_2.b), a number of tries and a reference to its logFailureToLogcat (o_2). No caller settles
// where the logger sends, so the message goes to logcat through that reference.
package ac

import android.util.Log

class q_2 {
    fun logFailureToLogcat(message: String, failed: Boolean) {
        if (failed) Log.e("[Purchases]", message) else Log.w("[Purchases]", message)
    }

    @Suppress("UNUSED_PARAMETER")
    fun d(message: String, rule: r_2, block: n_2, backOff: k_2, tries: Int, onFailure: o_2, continuation: Any?): Any? {
        onFailure(message, false)
        return Unit
    }

    companion object {
        @JvmField
        val a = q_2()
    }
}

/** The logger's send rule. */
class r_2 private constructor() {
    companion object {
        @JvmField
        val b = r_2()
    }
}

/** The logger's back-off between tries. */
class k_2 private constructor() {
    companion object {
        @JvmField
        val b = k_2()
    }
}

/** The logger's sending block (the scope and the continuation); nothing is sent here. */
@Suppress("UNUSED_PARAMETER")
class n_2(arity: Int, completion: kotlin.coroutines.Continuation<Any?>?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/** The reference to the logger's logFailureToLogcat(message, failed). */
@Suppress("UNUSED_PARAMETER")
class o_2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
    kotlin.jvm.internal.j(arity, flags, owner, receiver, name, signature), (Any?, Any?) -> Any? {
    override fun invoke(message: Any?, failed: Any?): Any? =
        (receiver as q_2).logFailureToLogcat(message as String, failed as Boolean)
}
