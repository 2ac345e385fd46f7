// Stand-in for a queued job as MultiCallback's kind 12 holds it: the job reports to the callback
// set on it.
package work

class JobCallback(val owner: Any?, val kind: Int)

class PendingJob {
    var callback: JobCallback? = null
}

/** Runs tasks in order. */
fun interface Dispatcher {
    fun enqueue(task: Runnable)
}
