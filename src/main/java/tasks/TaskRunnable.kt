package tasks

/**
 * A deferred step on [target], chosen by [kind], that a trace section runs. Its one caller
 * (MessageRouter's overlay step, kind 9) leaves no body to run beyond the section itself.
 */
class TaskRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable, () -> Unit {
    override fun run() {}

    override fun invoke() = run()
}
