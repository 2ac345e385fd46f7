// Something that posts its work on one executor (type), as the merged runnables read it.
package executors

import java.util.concurrent.Executor

open class ExecutorHolder(@JvmField val type: Executor)
