// Stand-in for the paywall library's legacy screen composable: no caller settles what it shows.
package app.util

object ScreenUtils {
    @JvmStatic
    fun render(content: app.content.ScreenContent, configuration: app.template.ScreenConfig, composer: q0.r_2, changed: Int) = Unit
}
