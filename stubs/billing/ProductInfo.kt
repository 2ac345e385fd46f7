// Stand-in for the purchases SDK core's product reference: the id of a product.
package billing

interface ProductInfo {
    val productId: String?
}
