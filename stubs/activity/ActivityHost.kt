// Stand-in for an androidx.activity host under the name the merged runnables use (ads/TaskRunner
// kind 8 posts its flush). No caller settles what it flushes, so it has the plainest form that
// call compiles against.
package activity

open class ActivityHost {
    companion object {
        @JvmStatic
        fun flush(host: ActivityHost) {}
    }
}
