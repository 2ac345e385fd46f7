// Stand-in for the paywall library's selected item when it is a store product.
package product

class ProductRef(private val id: String?) {
    fun getId(): String? = id
}

class Product2(val product: ProductRef?)
