// Stand-in for the paywall library's navigation of a button: where "navigate to" leads (the
// Customer Center, a sheet, or a custom destination such as a URL, opened in the browser).
package app.checkout2

import app.locale.LocalizedUrls
import links.OpenMethod

sealed interface NavigationCommand : PaywallAction {
    override val description get() = "navigate_to"
}

sealed interface Defaults

object CustomerCenter : Defaults

data class CustomDestination(val value: String, val url: String? = null) : Defaults {
    val urls get() = LocalizedUrls(url.orEmpty())
    val openMethod get() = OpenMethod.EXTERNAL_BROWSER
}

data class Sheet(val id: String) : Defaults
