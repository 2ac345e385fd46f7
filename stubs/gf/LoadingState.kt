// The paywall's loading state as its options read it (amazon.billing.PurchaseFlowLambda 23):
// two of its kinds (i_2, a_2) hide the paywall. No caller settles more.
package gf

interface LoadingState

interface i_2 : LoadingState

interface a_2 : LoadingState
