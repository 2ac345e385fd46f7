// The purchases plug-in's map of a store product, as Dart gets it, under the name the mappers' coroutine calls.
package app.mapping

object MetricMappers {
    @JvmStatic
    fun toMap(product: purchases.StoreProduct): Map<String, Any?> = conversions.Lists.map(product)
}
