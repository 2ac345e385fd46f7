/*
 * Navigation command that carries a single destination value of type Defaults.
 */
package app.checkout2

internal data class NavigateTo(
    val destination: Defaults,
) : NavigationCommand
