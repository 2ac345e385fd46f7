// The paywall's loading state (j) as its options read it (amazon.billing.PurchaseFlowLambda 23):
// two of its kinds (i_2, a_2) hide the paywall. No caller settles more.
package gf

interface j

interface i_2 : j

interface a_2 : j
