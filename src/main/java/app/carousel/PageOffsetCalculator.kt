/*
 * Gives one page of a looping pager a weight from 0 to 1, from the pager's current page and offset
 * fraction.
 */
package app.carousel

import androidx.compose.foundation.pager.PagerState

class PageOffsetCalculator(
    private val pagerState: PagerState,
    private val pageCount: Int,
    private val page: Int,
) : () -> Float {
    // How much of this page is showing, derived from the current page and its scroll offset
    override fun invoke(): Float {
        val state: PagerState = pagerState
        val current = state.currentPage
        // Wraps the pager's current page onto the page list, e.g. current 5 with pageCount 3 gives
        // i = 2.
        val i = current % pageCount
        return when {
            page == i -> {
                val f = state.currentPageOffsetFraction
                // Both cases reduce to 1 - |f|, e.g. f = 0.25 gives 0.75.
                if (f >= 0.0f) 1.0f - f else 1.0f + f
            }
            // With i = 2, pageCount 3 and f = 0.25, page 0 is next and gets 0.25, so it and page 2
            // sum to 1.
            page == (i + 1) % pageCount && state.currentPageOffsetFraction >= 0.0f -> state.currentPageOffsetFraction
            page == (i - 1 + pageCount) % pageCount && state.currentPageOffsetFraction < 0.0f -> -state.currentPageOffsetFraction
            else -> 0.0f
        }
    }
}
