// Stand-in for the paywall library's navigation of a button: where "navigate to" leads.
package app.checkout2

interface NavigationCommand

sealed interface Defaults

object CustomerCenter : Defaults

data class CustomDestination(val value: String) : Defaults

data class Sheet(val id: String) : Defaults
