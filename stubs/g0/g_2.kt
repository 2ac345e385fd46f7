// The inline text runs' composable under the obfuscated name the compiled code calls: the first
// commit's app.paywall2.TextRunRenderer.renderRuns.
package g0

import androidx.compose.runtime.Composer

object g_2 {
    @JvmStatic
    fun a(text: m2.g_2, runs: List<*>, composer: Composer, changed: Int) =
        app.paywall2.TextRunRenderer.renderRuns(text, runs, composer, changed)
}
