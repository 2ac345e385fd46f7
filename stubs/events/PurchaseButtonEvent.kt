// The paywall library's tracked tap of a purchase button: a button event with the button's name,
// its action and the URL it opens (the event has no place for the package and product).
package events

fun purchaseButtonEvent(name: String?, action: String?, url: String?, packageId: String?, productId: String?) =
    analytics.ComponentEvent(analytics.ButtonType.BUTTON, name, action, url)
