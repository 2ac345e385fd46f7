// Stand-in for the paywall library's executor of web view callbacks: it runs them at once.
package executors

import java.util.concurrent.Executor

class TaggedExecutor(val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
