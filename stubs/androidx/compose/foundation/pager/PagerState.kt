// Stand-in for Compose's pager state: the page shown and how far it is scrolled toward the next.
// Scrolls settle at once on their page.
package androidx.compose.foundation.pager

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

abstract class PagerState(currentPage: Int = 0) {
    var currentPage by mutableStateOf(currentPage)
    var currentPageOffsetFraction by mutableStateOf(0f)

    /** Whether a drag or an animated scroll is moving the pages; nothing drags here. */
    var isScrollInProgress by mutableStateOf(false)
        private set

    /** currentPage, as compiled code reads it. */
    fun j() = currentPage

    suspend fun animateScrollToPage(page: Int, pageOffsetFraction: Float = 0f, animationSpec: AnimationSpec<Float>? = null) {
        currentPage = page
        currentPageOffsetFraction = pageOffsetFraction
    }
}

/** What a pager gives each page's content. */
interface PagerScope
