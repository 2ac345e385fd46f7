// A legacy paywall's value that its sheet composable takes (amazon.billing.PurchaseFlowLambda's
// last body); no caller reads a member of it.
package zd

interface n_2
