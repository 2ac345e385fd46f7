// Stand-in for Compose's pager state: the page shown and how far it is scrolled toward the next.
package androidx.compose.foundation.pager

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

abstract class PagerState(currentPage: Int = 0) {
    var currentPage by mutableStateOf(currentPage)
    var currentPageOffsetFraction by mutableStateOf(0f)
}
