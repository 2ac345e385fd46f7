// Stand-in for Compose's frame clock: it gives frames as they are drawn, and nothing is drawn
// here, so a wait for a frame suspends until cancelled. Animations that have a target settle there
// at once instead (Animatable); infinite ones wait.
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.awaitCancellation

interface MonotonicFrameClock {
    suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R

    /** withFrameNanos, as compiled code calls it. */
    suspend fun r(onFrame: Any?): Any?
}

object NoFrameClock : MonotonicFrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = awaitCancellation()
    override suspend fun r(onFrame: Any?): Any? = awaitCancellation()
}

val CoroutineContext.monotonicFrameClock: MonotonicFrameClock get() = NoFrameClock
