// Stand-in for a purchases SDK core lambda under its merged name: it hands what it gets (a product
// type, or the purchases found, after the purchases it was made with) on to the callback.
package steps

class CacheKeyHolder(val productIds: Any?, private val callback: Function1<*, *>) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = (callback as (Any?) -> Any?)(if (productIds is List<*> && value is List<*>) productIds + value else value)
}
