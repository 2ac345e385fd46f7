// A paywall component's style that a component view takes (amazon.billing.PurchaseFlowLambda 3);
// no caller reads a member of it.
package qe

interface ComponentStyle
