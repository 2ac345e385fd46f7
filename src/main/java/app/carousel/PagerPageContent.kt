package app.carousel

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.paywall.environment.ComponentEnvironment
import app.paywall.properties.Fill
import app.checkout2.b0_2

class PagerPageContent(
    private val state: CarouselState,
    private val pageCount: Int,
    private val modifier: Modifier,
    private val contentPadding: app.paywall.state.PaywallState,
    private val pageCallback: Function2<*, *, *>,
    private val scrollState: ComponentEnvironment,
) : (PagerScope, Int, Composer, Int) -> Unit {
    /**
     * pageCount must be above zero because index is reduced modulo it. For example, pager index 7
     * with 3 pages shows item 1.
     */
    override fun invoke(page: PagerScope, index: Int, composer: Composer, flags: Int) {
        // Pages repeat, so the pager index is wrapped onto the page list
        val color = (state.pages.value as List<*>)[index % pageCount] as b0_2
        // Only items whose d.b is a Fill get the caller's modifier. Every other item gets a bare
        // Modifier.
        val fillModifier = if (color.d.b is Fill) modifier else Modifier
        h8.a_2.h(color, contentPadding, pageCallback, fillModifier, null, false, 0.0f, scrollState, composer, 0, 240)
    }
}
