// Stand-in for a purchases SDK core task under its merged name: a fetch for a user with a retry policy.
package tasks

class ContextAction(val fetcher: Any?, val completion: Any?, val policy: purchases.common.RetryPolicy, val extra: Any?, val appUserId: String) : Runnable {
    override fun run() {
        (fetcher as? Runnable)?.run()
    }
}
