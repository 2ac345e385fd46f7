package app.coroutines

import kotlinx.coroutines.delay

/**
 * Suspends for the given number of seconds.
 */
class DelayCoroutine : suspend (Double) -> Unit {
    override suspend fun invoke(seconds: Double)
    {
        // Truncates to whole milliseconds: 1.5 gives 1500, 0.0004 gives 0. A zero or negative
        // delay returns at once.
        val delayMillis = (seconds * 1000.0).toLong()
        delay(delayMillis)
    }
}
