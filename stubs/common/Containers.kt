// Stand-in for the paywall library's container of a v2 component: when its style shows it, its
// content in a box with the modifier given.
package common

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Containers {
    @JvmStatic
    fun ComponentContainer(
        style: styles.ComponentStyle, state: packages.PaywallState, content: Function2<Composer, Int, Unit>, modifier: Modifier,
        selectedState: badges.BadgeState?, composer: Composer, changed: Int,
    ) {
        if (style.visible) Box(modifier) { content(composer, 0) }
    }
}
