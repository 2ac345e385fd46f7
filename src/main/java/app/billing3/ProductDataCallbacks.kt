package app.billing3

import app.billing2.ReceiptFlowLambda
import app.flow.DispatchLambda
import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.UserDataResponse

// Purchasing listener for purchase updates; the other responses are ignored by default
interface ProductDataCallbacks : PurchasingListener {
    /**
     * Implementers must handle onPurchaseUpdatesResponse, the one listener method still abstract
     * here, as well as this method.
     */
    fun deliverResult(callback: ReceiptFlowLambda, errorCallback: DispatchLambda)

    // No-op by default
    override fun onPurchaseResponse(response: PurchaseResponse) {
    }

    // No-op by default
    override fun onProductDataResponse(response: ProductDataResponse) {
    }

    // No-op by default
    override fun onUserDataResponse(response: UserDataResponse) {
    }
}
