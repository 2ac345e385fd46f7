// Stand-in for the paywall library's legacy composables whose restart lambdas the first commit
// holds (app/flow/DispatchLambda): their bodies are not in the first commit and no caller settles
// what they show, so they emit nothing; a sheet or view model's content is composed.
package app.helpers

import androidx.compose.runtime.Composer
import app.template.PackageState
import app.template.ScreenConfig

object TemplateHelpers {
    @JvmStatic
    fun ScreenTemplate(state: PackageState, configuration: ScreenConfig, composer: Composer, changed: Int) = Unit
}
