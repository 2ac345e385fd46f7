// Material 3's Text as compiled, under the obfuscated name the code calls: it emits a text node.
package app.dispatch2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Node
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

object a3_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        composer.emit(Node("Text", modifier ?: Modifier).apply { this.text = text })
    }
}
