/*
 * Restart lambda for the carousel composable. Compose calls invoke with a new composer to
 * recompose the carousel, and invoke forwards the captured style, state, click handler, modifier
 * and tracker to CarouselView.render. The force argument is not used.
 */
package app.carousel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.composables.CarouselView
import app.paywall.PaywallState
import app.styles.StyleConfig
import app.tracking.CarouselEventTracker

// Renders the carousel view again when its composition is restarted
class ContentRenderer(
    @JvmField val style: StyleConfig,
    @JvmField val state: PaywallState,
    @JvmField val clickHandler: Function2<*, *, *>,
    @JvmField val modifier: Modifier,
    @JvmField val eventTracker: CarouselEventTracker,
    @JvmField val changed: Int,
    @JvmField val id: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        when (this.id) {
            // Sets the lowest bit of the captured flags before they are passed on, so the
            // restarted call is recomposed rather than skipped.
            0 -> CarouselView.render(style, state, clickHandler, modifier, eventTracker, composer, updateChangedFlags(changed or 1))
            else -> CarouselView.render(style, state, clickHandler, modifier, eventTracker, composer, updateChangedFlags(changed or 1))
        }
    }
}
