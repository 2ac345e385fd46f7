// Stand-in for the purchases SDK core's Amazon product-data result: the products Amazon found, each
// with the marketplace whose currency its price is in.
package products

import com.amazon.device.iap.model.Product

class MutableStateHolder(marketplace: String, products: Collection<Product>) {
    val products: List<Pair<Product, String>> = products.map { it to marketplace }
}
