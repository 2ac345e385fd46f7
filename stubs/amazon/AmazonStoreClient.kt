// Stand-in for the purchases SDK core's Amazon store wrapper: registers a listener with Amazon's
// purchasing service and maps its responses to the SDK's models and errors.
package amazon

import android.app.Activity
import android.content.Context
import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.UserDataResponse
import logging.LogUtils
import models.PurchaseState
import models.StoreTransaction
import purchases.ErrorCode
import purchases.Price
import purchases.ProductType
import purchases.PurchasesError
import purchases.StoreProduct
import store.StoreClient

class AmazonStoreClient(context: Context) : StoreClient, PurchasingListener {
    private var next: ((Any) -> Unit)? = null

    init {
        PurchasingService.registerListener(context, this)
    }

    private fun answer(id: Any, response: Any) {
        next?.also { next = null }?.invoke(response)
    }

    override fun onUserDataResponse(response: UserDataResponse) = answer(response.requestId, response)
    override fun onProductDataResponse(response: ProductDataResponse) = answer(response.requestId, response)
    override fun onPurchaseResponse(response: PurchaseResponse) = answer(response.requestId, response)
    override fun onPurchaseUpdatesResponse(response: PurchaseUpdatesResponse) = answer(response.requestId, response)

    /** Amazon's answer to the request [start] makes arrives on the listener. */
    private fun <T> call(start: () -> Any, callback: (T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        next = { callback(it as T) }
        start()
    }

    override fun queryProducts(type: ProductType, ids: Set<String>, onSuccess: (List<StoreProduct>) -> Unit, onError: (PurchasesError) -> Unit) =
        call<ProductDataResponse>({ PurchasingService.getProductData(ids) }) { response ->
            if (response.requestStatus != ProductDataResponse.RequestStatus.SUCCESSFUL) {
                return@call onError(PurchasesError("Error fetching Amazon products: ${response.requestStatus}", ErrorCode.StoreProblemError))
            }
            if (response.unavailableSkus.isNotEmpty()) {
                LogUtils.handler.warn("[Purchases] - WARN", "Amazon could not find these SKUs: ${response.unavailableSkus.sorted()}")
            }
            onSuccess(response.productData.values.filter { (it.productType == com.amazon.device.iap.model.ProductType.SUBSCRIPTION) == (type == ProductType.SUBS) }
                .map { StoreProduct(it.sku, type, it.title, it.description, Price(it.price, 0, ""), null) })
        }

    override fun getStorefrontCountryCode(onSuccess: (String) -> Unit, onError: (PurchasesError) -> Unit) =
        call<UserDataResponse>({ PurchasingService.getUserData() }) { response ->
            val marketplace = response.userData?.marketplace
            if (marketplace != null) onSuccess(marketplace)
            else onError(PurchasesError("Failed to get marketplace from user data. It was null.", ErrorCode.StoreProblemError))
        }

    override fun queryPurchases(onSuccess: (List<StoreTransaction>) -> Unit, onError: (PurchasesError) -> Unit) =
        call<PurchaseUpdatesResponse>({ PurchasingService.getPurchaseUpdates(true) }) { response ->
            if (response.requestStatus != PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL) {
                return@call onError(PurchasesError("Error fetching Amazon receipts: ${response.requestStatus}", ErrorCode.StoreProblemError))
            }
            onSuccess(response.receipts.map { StoreTransaction(null, listOf(it.sku), ProductType.UNKNOWN, it.purchaseDate.time, it.receiptId, PurchaseState.PURCHASED) })
        }

    override fun purchase(activity: Activity, product: StoreProduct, onSuccess: (StoreTransaction) -> Unit, onError: (PurchasesError) -> Unit) =
        call<PurchaseResponse>({ PurchasingService.purchase(product.id) }) { response ->
            val receipt = response.receipt
            if (response.requestStatus == PurchaseResponse.RequestStatus.SUCCESSFUL && receipt != null) {
                onSuccess(StoreTransaction(null, listOf(receipt.sku), product.type, receipt.purchaseDate.time, receipt.receiptId, PurchaseState.PURCHASED))
            } else {
                onError(PurchasesError("Amazon purchase ${response.requestStatus}", ErrorCode.StoreProblemError))
            }
        }
}
