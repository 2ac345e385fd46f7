// Stand-in for the Flutter engine's task queue: a channel's handler runs on its executor.
package queues

import java.util.concurrent.Executor

class TaskQueue(@JvmField val executor: Executor)
