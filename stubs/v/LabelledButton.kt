// The paywall library's labelled button composable: a button showing
// [title] that calls [onClick] while [enabled]. Its configuration (v.a_2) changes nothing shown here.
package v

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Node
import androidx.compose.ui.Modifier

object LabelledButton {
    @JvmStatic
    fun b(title: String, enabled: Boolean, style: a_2, onClick: () -> Unit, composer: Composer, changed: Int) {
        val button = Node("Button", Modifier).also {
            it.onClick = onClick
            it.enabled = enabled
        }
        composer.emit(button) { composer.emit(Node("Text", Modifier).apply { text = title }) }
    }
}
