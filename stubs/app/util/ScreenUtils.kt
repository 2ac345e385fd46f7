// Stand-in for the paywall library's legacy screen composable: no caller settles what it shows.
package app.util

import androidx.compose.runtime.Composer

object ScreenUtils {
    @JvmStatic
    fun render(content: app.content.ScreenContent, configuration: app.template.ScreenConfig, composer: Composer, changed: Int) = Unit
}
