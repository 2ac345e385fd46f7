// The paywall library's text composable: it shows [text]; its style
// (m2.o0_2) changes nothing shown here.
package app.paywall5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Node
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

object PaywallText {
    @JvmStatic
    fun k(text: AnnotatedString, style: m2.o0_2, enabled: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
        composer.emit(Node("Text", modifier).apply { this.text = text.text })
    }
}
