// The paywall library's clickable content: a button that runs
// [onClick] holding [content] (a text, or a composable lambda composed in it), and the legacy
// template's purchase button.
package nj

import androidx.compose.material3.emitButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Node
import androidx.compose.ui.Modifier

object PaywallButtons {
    @JvmStatic
    fun f(modifier: Modifier?, content: Any?, onClick: Function0<Any?>, composer: Composer, changed: Int, defaults: Int) =
        emitButton({ onClick() }, modifier ?: Modifier, true) {
            when (content) {
                is String -> composer.emit(Node("Text", Modifier).apply { text = content })
                is y0.c_2 -> content(composer, 0)
            }
        }

    /** The legacy template's purchase button under its packages: Continue buys the selected package (app/paywall5/RestoreClickAction.kt 1). */
    @JvmStatic
    fun i(sheet: app.paywall.PaywallSheet, viewModel: app.paywall.PaywallViewModel, modifier: Modifier, spacing: Float, colors: Any?, composer: Composer, changed: Int, defaults: Int) =
        emitButton(app.paywall5.RestoreClickAction(viewModel, 1)::invoke, modifier, !viewModel.actionInProgress.value) {
            composer.emit(Node("Text", Modifier).apply { text = "Continue" })
        }
}
