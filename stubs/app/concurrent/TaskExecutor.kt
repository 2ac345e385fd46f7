// The executor a Play services listener holder notifies its listener on.
package app.concurrent

import java.util.concurrent.Executor

class TaskExecutor(private val executor: Executor) : Executor {
    override fun execute(command: Runnable) = executor.execute(command)
}
