package app.billing3

import amazon.billing.PurchaseFlowLambda
import android.app.Activity
import android.os.Handler
import app.callbacks.Sample
import app.metrics.Metric
import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.UserDataResponse

/**
 * Listener for purchase flows. Only onPurchaseResponse is left for implementers to handle, and the
 * other three responses are ignored by default.
 */
interface ProductDataListener : PurchasingListener {
    // Launches the purchase flow for a given sku
    fun launchPurchaseFlow(
        handler: Handler,
        activity: Activity,
        sku: String,
        product: Metric,
        callback: PurchaseFlowLambda,
        errorCallback: Sample
    )

    // Handle product data response (no-op by default)
    override fun onProductDataResponse(response: ProductDataResponse) {
    }

    // Handle purchase updates response (no-op by default)
    override fun onPurchaseUpdatesResponse(response: PurchaseUpdatesResponse) {
    }

    // Handle user data response (no-op by default)
    override fun onUserDataResponse(response: UserDataResponse) {
    }
}
