// The paywall library's names that app/flow/DispatchLambda imports and no body there reads: plain markers.
package tabs

interface TabState
