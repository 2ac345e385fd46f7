// The paywall library's button actions under the names the button tap handler uses.
package style

typealias PurchaseProduct = app.checkout2.PurchaseProduct
typealias PurchaseSelected = app.checkout2.PurchaseSelected
typealias PurchaseCheckout = app.checkout2.PurchaseCheckout
typealias RestorePurchases = app.checkout2.RestorePurchases
typealias NavigateBack = app.checkout2.NavigateBack
internal typealias NavigateTo = app.checkout2.NavigateTo
typealias CustomAction = app.checkout2.CustomAction
typealias CloseWorkflow = app.checkout2.CloseWorkflow
typealias NoAction = app.checkout2.NoAction
typealias CustomerCenter = app.checkout2.CustomerCenter
typealias CustomDestination = app.checkout2.CustomDestination
typealias Sheet = app.checkout2.Sheet
