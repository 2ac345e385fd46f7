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

    /** The number of pages. */
    abstract val pageCount: Int

    /** The pager's layout: its orientation ([e]) and page count ([b]). */
    class LayoutInfo(@JvmField val e: w.n0_2, @JvmField val b: Int)

    fun k() = LayoutInfo(w.n0_2.Horizontal, pageCount)

    /** The density the pager is laid out at, and the size of a page in pixels (none laid out here). */
    @JvmField
    var p: androidx.compose.ui.unit.Density = object : androidx.compose.ui.unit.Density {
        override val density = 1f
    }

    fun m() = 0

    suspend fun animateScrollToPage(page: Int, pageOffsetFraction: Float = 0f, animationSpec: AnimationSpec<Float>? = null) {
        currentPage = page
        currentPageOffsetFraction = pageOffsetFraction
    }
}

/** What a pager gives each page's content. */
interface PagerScope
