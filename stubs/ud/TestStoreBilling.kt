// Stand-in for the purchases SDK core's Test Store: products and country from the catalogue, no
// purchases held, and a purchase that the user cancels (unpaid).
package ud

import android.app.Activity
import models.StoreTransaction
import purchases.ErrorCode
import purchases.Price
import purchases.ProductType
import purchases.PurchasesError
import purchases.StoreProduct
import store.Catalogue

class TestStoreBilling(backendHelper: jc.DeviceCache, handler: android.os.Handler, stateProvider: xb.StateProvider, listener: Any?) : store.StoreClient {
    override fun queryProducts(type: ProductType, ids: Set<String>, onSuccess: (List<StoreProduct>) -> Unit, onError: (PurchasesError) -> Unit) =
        onSuccess(Catalogue.products().filter { it.id in ids && it.type == type.name }.map { StoreProduct(it.id, type, it.title, it.description, Price(it.price, it.micros, it.currency), it.period) })

    override fun getStorefrontCountryCode(onSuccess: (String) -> Unit, onError: (PurchasesError) -> Unit) = onSuccess(Catalogue.country())

    override fun queryPurchases(onSuccess: (List<StoreTransaction>) -> Unit, onError: (PurchasesError) -> Unit) = onSuccess(emptyList())

    override fun purchase(activity: Activity, product: StoreProduct, onSuccess: (StoreTransaction) -> Unit, onError: (PurchasesError) -> Unit) =
        onError(PurchasesError("The Test Store purchase was cancelled.", ErrorCode.PurchaseCancelledError))
}
