// The purchases SDK core's error log text (amazon.billing.ErrorLogger) under the name the billing
// callbacks give it, and the callback an error is handed on to.
package billing

internal typealias LogMessageLambda = amazon.billing.ErrorLogger

fun interface ErrorForwarder {
    fun invoke(error: purchases.PurchasesError)
}
