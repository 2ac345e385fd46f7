// Stand-in for a purchases SDK core lambda under its merged name: kind 19 hands Play's products, by
// id, to the product details query's callback.
package a1

class i_2(private val owner: Any?, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(products: Any?): Any? =
        ((owner as fd.c_2).g as (Any?) -> Any?)((products as List<store.CatalogueProduct>).associateBy { it.id })
}
