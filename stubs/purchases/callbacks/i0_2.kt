// The paywall library's state that one of its composables takes (purchases.callbacks.PurchasesLambda
// 0); no caller reads a member of it.
package purchases.callbacks

interface i0_2
