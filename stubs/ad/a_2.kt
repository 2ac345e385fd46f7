// Stand-in for a purchases SDK core runnable under its merged name, posted to the main thread after
// a switch of users: it runs what the dispatcher holds for that moment.
package ad

class a_2(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        (target as? Runnable)?.run()
    }
}
