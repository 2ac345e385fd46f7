// Stand-in for Amazon's in-app purchasing service: answers the registered listener from the store
// catalogue (store.Catalogue; its country is the marketplace, its `amazon_user_data` the status of
// each user-data request since the listener registered, then successful). A purchase always fails (unpaid);
// purchase updates list the receipts of what was paid, so none. Only a test may set [purchaseOutcome] to pay.
package com.amazon.device.iap

import android.content.Context
import com.amazon.device.iap.model.FulfillmentResult
import com.amazon.device.iap.model.Product
import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.ProductType
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.Receipt
import com.amazon.device.iap.model.RequestId
import com.amazon.device.iap.model.UserData
import com.amazon.device.iap.model.UserDataResponse
import store.Catalogue

interface PurchasingListener {
    fun onUserDataResponse(response: UserDataResponse)
    fun onProductDataResponse(response: ProductDataResponse)
    fun onPurchaseResponse(response: PurchaseResponse)
    fun onPurchaseUpdatesResponse(response: PurchaseUpdatesResponse)
}

object PurchasingService {
    private var listener: PurchasingListener? = null
    private var userDataRequests = 0
    private val user get() = UserData("amazon-user", Catalogue.country())

    /** What the user does on the purchase screen: null fails. Only a test sets another. */
    @JvmStatic
    var purchaseOutcome: (String) -> Receipt? = { null }

    /** The receipts of the paid purchases, each once. */
    private val receipts = LinkedHashMap<String, Receipt>()

    @JvmStatic
    fun registerListener(context: Context, listener: PurchasingListener) {
        this.listener = listener
        userDataRequests = 0
    }

    @JvmStatic
    fun getUserData(): RequestId = RequestId().also {
        val status = Catalogue.amazonUserData(userDataRequests++)?.let(UserDataResponse.RequestStatus::valueOf) ?: UserDataResponse.RequestStatus.SUCCESSFUL
        listener?.onUserDataResponse(UserDataResponse(it, status, user.takeIf { status == UserDataResponse.RequestStatus.SUCCESSFUL }))
    }

    @JvmStatic
    fun getProductData(skus: Set<String>): RequestId = RequestId().also {
        val products = Catalogue.products().filter { p -> p.id in skus }.associate { p ->
            p.id to Product(p.id, if (p.type == "SUBS") ProductType.SUBSCRIPTION else ProductType.ENTITLED, p.description, p.title, p.price)
        }
        listener?.onProductDataResponse(ProductDataResponse(it, ProductDataResponse.RequestStatus.SUCCESSFUL, products, skus - products.keys))
    }

    @JvmStatic
    fun purchase(sku: String): RequestId = RequestId().also {
        val receipt = purchaseOutcome(sku)?.also { receipts[it.receiptId] = it }
        val status = if (receipt == null) PurchaseResponse.RequestStatus.FAILED else PurchaseResponse.RequestStatus.SUCCESSFUL
        listener?.onPurchaseResponse(PurchaseResponse(it, status, receipt, user))
    }

    @JvmStatic
    fun getPurchaseUpdates(reset: Boolean): RequestId = RequestId().also {
        listener?.onPurchaseUpdatesResponse(PurchaseUpdatesResponse(it, PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL, receipts.values.toList(), user, false))
    }

    @JvmStatic
    fun notifyFulfillment(receiptId: String, result: FulfillmentResult) {}
}
