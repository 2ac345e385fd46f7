// Stand-in for the paywall library's card layout under the name the compiled code calls: a
// dialog's content laid out in a box with the dialog's modifier (content).
package layout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object PaywallCard {
    @JvmStatic
    fun content(modifier: Modifier, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        Box(modifier) { content(composer, 0) }
    }
}
