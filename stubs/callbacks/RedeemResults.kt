// Stand-in for the purchases SDK core's outcomes of redeeming a web purchase: redeemed (with the
// customer info), an error, an expired link (a new one went to the obfuscated email), and the two
// outcomes without data (Modes.FIRST: the token is not valid, Modes.SECOND: the purchase belongs to
// another user).
package callbacks

abstract class Defaults

class SuccessResult(val customerInfo: purchases.CustomerInfo) : Defaults() {
    val data: purchases.CustomerInfo get() = customerInfo
}

class ErrorResult(val error: purchases.PurchasesError) : Defaults()

class EmailResult(val obfuscatedEmail: String) : Defaults()
