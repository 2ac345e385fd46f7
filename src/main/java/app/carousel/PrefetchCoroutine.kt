/*
 * Coroutine body that watches the pager. It seeds a shared IntRef with the value of
 * pagerState.j(), turns later reads of that value into a snapshotFlow, and collects the flow with
 * a ScrollTracker that shares the same IntRef and skip flag. collect suspends until the scope is
 * cancelled.
 */
package app.carousel

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.styles.StyleConfig
import app.tracking.CarouselEventTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Collects the carousel's current page and hands every change to a ScrollTracker
class PrefetchCoroutine(
    @JvmField val pagerState: PagerState,
    @JvmField val skipFlag: ScrollSkipFlag,
    @JvmField val pageCount: Int,
    @JvmField val eventTracker: CarouselEventTracker,
    @JvmField val style: StyleConfig
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The IntRef is seeded before collecting. The flow's first emission equals the seed, so it
        // is not reported as a change.
        val lastPage = Ref.IntRef()
        lastPage.element = pagerState.j()
        snapshotFlow { pagerState.j() }
            .collect(ScrollTracker(lastPage, skipFlag, pageCount, eventTracker, style))
    }
}
