// The bounded and timed executors' pieces that the merged runnables use (BackgroundTaskRunnable
// 10-12): a permit whose semaphore frees a slot, a timer that records when it last ran, and a
// releaser of a semaphore.
package concurrency

import java.util.concurrent.Semaphore

interface Permit

class PermitHolder(@JvmField val semaphore: Semaphore) : Permit

class Timer {
    @JvmField
    var lastRun = 0L
}

class Releaser(@JvmField val semaphore: Semaphore)
