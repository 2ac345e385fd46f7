// Stand-in for the paywall library's resolved button action: what pressing a button does once its
// configured action is resolved for the locale (app.effects.* are its kinds). The names here are
// the same kinds as the button tap handler calls them.
package actions

interface ResolvedAction

typealias UrlAction = app.effects.PurchaseEffect
typealias NavigateAction = app.effects.NavigationEffect
typealias UrlTarget = app.effects.UrlTarget
