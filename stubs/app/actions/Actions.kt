// The paywall library's button actions under the names app/lambdas/DispatchLambda.kt 10 resolves
// them by: the same ButtonStyle.action that components/ActionLambda.kt reads (app.checkout2).
package app.actions

typealias BackAction = app.checkout2.NavigateBack
typealias RestoreAction = app.checkout2.RestorePurchases
internal typealias NavigateAction = app.checkout2.NavigateTo
typealias CustomerCenterDestination = app.checkout2.CustomerCenter
typealias UrlDestination = app.checkout2.CustomDestination
typealias SheetDestination = app.checkout2.Sheet
typealias IgnoredAction = app.checkout2.NoAction
typealias OfferAction = app.checkout2.PurchasePackage
typealias CloseAction = app.checkout2.CloseWorkflow
typealias PurchaseAction = app.checkout2.PurchaseProduct
typealias StorePurchaseAction = app.checkout2.PurchaseSelected
typealias WebCheckoutAction = app.checkout2.PurchaseCheckout
typealias CustomAction = app.checkout2.CustomAction
