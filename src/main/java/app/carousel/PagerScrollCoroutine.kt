/*
 * Runs an endless auto-advance loop. It waits config.a, and then, if no scroll is in progress,
 * animates the pager one page forward with a tween lasting config.b milliseconds and sets the
 * shared scrollingFlag. A CancellationException thrown by delay is not caught, so cancelling the
 * calling coroutine ends the loop.
 */
package app.carousel

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import components.AutoAdvance
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PagerScrollCoroutine(
    private val config: AutoAdvance,
    private val pagerState: PagerState,
    private val wrapAround: Boolean,
    private val remainingSteps: Int,
    private val scrollingFlag: PagerScrollFlag,
) : suspend (CoroutineScope) -> Unit {

    // Advances to the next page after each delay unless the user is scrolling
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(config.a)
            if (!pagerState.isScrollInProgress) {
                val page = pagerState.currentPage
                // With wrapAround it always advances; without, it stops at the last page, e.g.
                // remainingSteps 3 advances from pages 0 and 1 but not from 2. A remainingSteps of
                // 0 or less never advances.
                val next: Int? = if (remainingSteps > 0) {
                    if (wrapAround) {
                        page + 1
                    } else if (page < remainingSteps - 1) {
                        page + 1
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (next != null) {
                    // The flag is set before animating and only reset on cancellation, so a scroll
                    // that completes leaves it true.
                    scrollingFlag.value = true
                    try {
                        pagerState.animateScrollToPage(next, animationSpec = tween(config.b))
                    } catch (e: CancellationException) {
                        // The scroll was interrupted
                        scrollingFlag.value = false
                    }
                }
            }
        }
    }
}
