// The paywall library's tier names that app/flow/DispatchLambda imports and no body there reads: plain markers.
package tiers

interface TierChange

interface TierSelection
