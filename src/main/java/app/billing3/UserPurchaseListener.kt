package app.billing3

import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse

// Purchasing listener for user data; the other responses are ignored by default
interface UserPurchaseListener : PurchasingListener {
    /**
     * Implementers must handle onUserDataResponse, the one listener method left abstract. The
     * other three ignore their response and return Unit.
     */
    fun bindStateFlows(
        first: Function1<*, *>,
        second: Function1<*, *>
    )

    // Stub for product data response
    override fun onProductDataResponse(response: ProductDataResponse) = Unit

    // Stub for purchase response
    override fun onPurchaseResponse(response: PurchaseResponse) = Unit

    // Stub for purchase updates response
    override fun onPurchaseUpdatesResponse(response: PurchaseUpdatesResponse) = Unit
}
