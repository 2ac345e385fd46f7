// Stand-in for the purchases SDK core's Amazon product mapper: an Amazon product, priced in its
// marketplace's currency, to the SDK's store product.
package mappers

import com.amazon.device.iap.model.Product
import purchases.ErrorCode
import purchases.Price
import purchases.ProductType
import purchases.PurchasesError
import purchases.ResponseException
import purchases.StoreProduct
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

object ProductMapper {
    /** Throws a ResponseException for a product without a price (a parent SKU rather than a term SKU). */
    @JvmStatic
    fun map(entry: Pair<Product, String>): StoreProduct {
        val (product, marketplace) = entry
        val price = product.price ?: throw ResponseException(PurchasesError("Product ${product.sku} is missing a price.", ErrorCode.StoreProblemError))
        val amount = BigDecimal(price.filter { it.isDigit() || it == '.' }.ifEmpty { "0" })
        val currency = runCatching { Currency.getInstance(Locale("", marketplace)).currencyCode }.getOrDefault("")
        val type = if (product.productType == com.amazon.device.iap.model.ProductType.SUBSCRIPTION) ProductType.SUBS else ProductType.INAPP
        return StoreProduct(product.sku, type, product.title, product.description, Price(price, amount.movePointRight(6).toLong(), currency), null)
    }
}
