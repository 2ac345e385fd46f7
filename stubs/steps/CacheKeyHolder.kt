// Stand-in for a purchases SDK core lambda under its merged name: it hands what it gets (a product
// type, or the purchases found) on to the callback, with the product ids it was made for.
package steps

class CacheKeyHolder(val productIds: Any?, private val callback: Function1<*, *>) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = (callback as (Any?) -> Any?)(value)
}
