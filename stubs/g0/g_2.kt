// The inline text runs' composable under the obfuscated name the compiled code calls: the first
// commit's app.paywall2.TextRunRenderer.renderRuns.
package g0

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString

object g_2 {
    @JvmStatic
    fun a(text: AnnotatedString, runs: List<*>, composer: Composer, changed: Int) =
        app.paywall2.TextRunRenderer.renderRuns(text, runs, composer, changed)
}
