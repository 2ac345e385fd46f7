// Stand-in for the purchases SDK core's product query: the ids of one product type.
package products

import purchases.ProductType

class ProductRequest(val type: ProductType, val ids: Set<String>) {
    /** The product being bought, when the request is a purchase's. */
    fun productId(): String = ids.first()
}

/** A product the SDK works with (the one being bought). */
interface ProductItem {
    val id: String
}

/** The id of a package's product. */
fun productIdentifier(product: purchases.StoreProduct): String = product.id
