// Stand-in for the paywall library's item composables as the compiled code calls them: a
// container that lays its content out in a column, a panel that stacks it in a box, and a
// carousel's page control: an indicator for each page, the pager's current one selected.
package app.item

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer

object Item {
    @JvmStatic
    fun Container(host: app.model.ItemModel, content: y0.c_2, composer: Composer, changed: Int) = Column { content.invoke(composer, 0) }

    @JvmStatic
    fun Panel(host: app.model.ItemModel, content: y0.c_2, composer: Composer, changed: Int) = Box { content.invoke(composer, 0) }

    @JvmStatic
    fun render(pageControl: app.checkout2.s_2, pageCount: Int, pagerState: PagerState, modifier: androidx.compose.ui.Modifier?, composer: Composer, changed: Int) =
        androidx.compose.foundation.layout.Row(modifier ?: androidx.compose.ui.Modifier) {
            repeat(pageCount) { page ->
                composer.emit(androidx.compose.runtime.Node("Indicator").apply { selected = page == pagerState.currentPage })
            }
        }
}
