// The paywall library's clickable content under its obfuscated holder: a button that runs
// [onClick] holding [content] (a text, or a composable lambda composed in it).
package nj

import androidx.compose.material3.emitButton
import androidx.compose.runtime.Node
import androidx.compose.ui.Modifier

object b_2 {
    @JvmStatic
    fun f(modifier: Modifier?, content: Any?, onClick: pi.a_2, composer: q0.r_2, changed: Int, defaults: Int) =
        emitButton({ onClick() }, modifier ?: Modifier, true) {
            when (content) {
                is String -> composer.emit(Node("Text", Modifier).apply { text = content })
                is y0.c_2 -> content(composer, 0)
            }
        }

    /** The legacy template's footer of the packages (i): no caller settles what it shows. */
    @JvmStatic
    fun i(sheet: gf.g_2, viewModel: gf.m_2, modifier: c1.r_2, spacing: Float, colors: Any?, composer: q0.r_2, changed: Int, defaults: Int) = Unit
}
