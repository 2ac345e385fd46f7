// The paywall library's names that app/flow/DispatchLambda imports and no body there reads: plain markers.
package paywall

interface PaywallState

interface TierSheet
