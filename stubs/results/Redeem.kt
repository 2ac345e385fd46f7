// The purchases SDK core's web redemption outcomes under the names the redemption path gives them.
package results

typealias RedeemResult = callbacks.Defaults
typealias RedeemSuccess = callbacks.SuccessResult
typealias CallResult = callbacks.Defaults
