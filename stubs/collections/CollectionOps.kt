// Kotlin's toSet under the holder name the product queries call.
package collections

object CollectionOps {
    @JvmStatic
    fun <T> toQueryIds(ids: Iterable<T>): Set<T> = ids.toSet()
}
