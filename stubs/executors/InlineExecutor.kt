// Stand-in for androidx.window's inline executor: runs each command on the calling thread.
package executors

import java.util.concurrent.Executor

class InlineExecutor(private val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
