// Stand-in for the paywall library's carousel composable as the compiled code calls it: a node
// that names the carousel and its pages.
package app.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Node
import androidx.compose.ui.Modifier

object CarouselView {
    @JvmStatic
    fun render(
        style: app.styles.StyleConfig, state: app.paywall.PaywallState, onClick: Function2<*, *, *>, modifier: Modifier,
        tracker: app.tracking.CarouselEventTracker, composer: Composer, changed: Int,
    ) {
        composer.emit(Node("Carousel", modifier).apply { description = "${style.componentName} (${style.pages.size} pages)" })
    }
}
