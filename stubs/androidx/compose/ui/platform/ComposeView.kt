// Stand-in for Compose's Android host: a view that composes its content and keeps what was
// emitted as a plain tree. Its texts can be printed and a control pressed by its text.
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Node
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Density

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }
val LocalConfiguration = staticCompositionLocalOf<Configuration> { error("CompositionLocal LocalConfiguration not present") }
val LocalView = staticCompositionLocalOf<View> { error("CompositionLocal LocalView not present") }
/** Shows and hides the software keyboard. */
interface SoftwareKeyboardController {
    fun show()
    fun hide()
}

val LocalSoftwareKeyboardController = staticCompositionLocalOf<SoftwareKeyboardController?> { null }
val LocalDensity = staticCompositionLocalOf<Density> { error("CompositionLocal LocalDensity not present") }

class ComposeView(context: Context) : View(context) {
    private var composer: Composer? = null

    fun setContent(content: @Composable () -> Unit) {
        composer?.dispose()
        composer = Composer {
            it.provide(LocalContext, context)
            it.provide(LocalConfiguration, context.resources.configuration)
            it.provide(LocalView, this)
            it.provide(LocalDensity, object : Density {
                override val density = context.resources.displayMetrics.density
            })
            content()
        }.also { it.recompose() }
    }

    val tree: Node get() = composer!!.root

    /** Presses the clickable node that shows [text]; one that is not enabled can't be pressed. */
    fun press(text: String) {
        val node = clickable(tree, text) ?: throw NoSuchElementException("Nothing to press shows \"$text\"")
        check(node.enabled) { "\"$text\" is not enabled" }
        node.onClick!!()
    }

    private fun clickable(node: Node, text: String): Node? {
        node.children.forEach { child -> clickable(child, text)?.let { return it } }
        return node.takeIf { it.onClick != null && text in it.texts() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        composer?.dispose()
    }
}
