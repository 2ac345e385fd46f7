// The paywall library's row (f) and column (w_2) as a stack's spacing reads them
// (amazon.billing.PurchaseFlowLambda 8, 10): their size along the axis (d) and whether it scrolls
// (e); no caller settles more.
package ne

interface f {
    val d: Any?
    val e: Boolean
}

interface w_2 {
    val d: Any?
    val e: Boolean
}
