// Stand-in for the paywall library's composables under this holder: content shown only when
// asked for, and an image by its URL (a node naming it; nothing is loaded here).
package ui.paywall

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.showImage

object PaywallViews {
    @JvmStatic
    fun OptionalContent(visible: Boolean, content: y0.c_2, composer: Composer, changed: Int, flags: Int) {
        if (visible) content(composer, 0)
    }

    @JvmStatic
    fun UrlImage(
        url: String, modifier: Modifier, placeholder: Any?, contentScale: Any?, description: String?, alpha: Float,
        colorFilter: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = showImage(url, modifier)
}
