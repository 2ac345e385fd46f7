// Stand-in for a purchases SDK core runnable, posted to the main thread after
// a switch of users: it runs what the dispatcher holds for that moment.
package ad

class DispatcherRunnable(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        (target as? Runnable)?.run()
    }
}
