package app.billing3

import amazon.billing.ReceiptCallback
import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.UserDataResponse

// Purchasing listener for product data; the other responses are ignored by default
interface PurchasingCallbacks : PurchasingListener {
    // Requests product data for the given product ids
    fun requestProducts(productIds: Set<String>, source: String, callback: ReceiptCallback, errorCallback: ReceiptCallback)

    // Handle user data response (no-op by default)
    override fun onUserDataResponse(response: UserDataResponse) {
    }

    // Handle purchase response (no-op by default)
    override fun onPurchaseResponse(response: PurchaseResponse) {
    }

    // Handle purchase updates response (no-op by default)
    override fun onPurchaseUpdatesResponse(response: PurchaseUpdatesResponse) {
    }
}
