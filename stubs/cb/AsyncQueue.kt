// Firestore's AsyncQueue as the channel and its call provider hold it: its executor.
package cb

import java.util.concurrent.Executor

class AsyncQueue(@JvmField val executor: Executor)
