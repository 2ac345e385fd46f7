// Stand-in for the paywall library's events of a paywall that a hybrid app shows in its own view,
// and the listener they go to.
package paywall

import confirmations.ConfirmationRequest
import models.Transaction
import purchases.CustomerInfo
import purchases.PurchasesError

/** A tracked paywall event: its type (impression, close, cancel ...) and its data. */
class PaywallEvent(val type: String, val data: Map<String, Any?>)

interface PaywallEventListener {
    fun onFlowStarted()
    fun onFlowCancelled()
    fun onCustomerInfo(customerInfo: CustomerInfo)
    fun onPurchaseCompleted(transaction: Transaction, customerInfo: CustomerInfo)
    fun onPurchaseError(error: PurchasesError)
    fun onFeedbackSurveyOptionSelected(feedbackSurveyOptionId: String)
    fun onConfirmationRequested(request: ConfirmationRequest)
    fun onCustomAction(actionIdentifier: String, value: String?)
    fun onPaywallEvent(event: PaywallEvent)
}
