// Stand-ins for the purchases SDK core's web redemption answer on the main thread: the listener's
// call with the outcome (kind 0), and the runnable that runs it.
package ads

class CallbackInvocation(private val kind: Int, private val callback: callbacks.ResultCallback, private val result: callbacks.Defaults) : () -> Any? {
    override fun invoke(): Any? = callback.handleResult(result)
}

class MainThreadRunnable(private val invocation: () -> Any?, private val kind: Int) : Runnable {
    override fun run() {
        invocation()
    }
}
