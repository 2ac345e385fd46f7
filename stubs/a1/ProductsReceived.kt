// Stand-in for a purchases SDK core lambda: kind 19 hands Play's products, by
// id, to the merge of the details received (CaseLambda 23; a query receives them at once, so into none).
package a1

class ProductsReceived(private val owner: Any?, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(products: Any?): Any? =
        app.internal.helpers.CaseLambda(23, owner, emptyMap<String, Any?>()).invoke((products as List<store.CatalogueProduct>).associateBy { it.id })
}
