// The paywall library's URL of a button's URL action, as the paywall's state would resolve it:
// the URL the action gives.
package navigation

fun resolveUrl(state: state.ComponentsState, action: actions.UrlAction): String? = action.url
