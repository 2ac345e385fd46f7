// Stand-in for the paywall library's card layout under the name the compiled code calls: a
// dialog's content laid out in a box with the dialog's modifier (content), a card's content in a
// box (Render), and a card's content of a context (Content: no caller settles what it shows).
package layout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object PaywallCard {
    @JvmStatic
    fun content(modifier: Modifier, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        Box(modifier) { content(composer, 0) }
    }

    @JvmStatic
    fun Render(modifier: Modifier, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        Box(modifier) { (content as (Composer, Int) -> Any?)(composer, 0) }
    }

    @JvmStatic
    fun Content(context: app.ui.compose.PaywallContext, localizer: app.localization.Localizer, composer: Composer, changed: Int) = Unit
}
