// The paywall library's legacy template composable (its body is not
// in the first commit, and no caller settles it): it emits nothing.
package oc

import androidx.compose.runtime.Composer

object LegacyTemplate {
    @JvmStatic
    fun h(state: app.paywall.PaywallSheet, colors: app.template.TemplateColors, composer: Composer, changed: Int, defaults: Int) = Unit
}
