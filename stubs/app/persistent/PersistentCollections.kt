// A persistent (unchangeable) copy of a list, under the name app/lambdas/DispatchLambda.kt 12 calls.
package app.persistent

object PersistentCollections {
    @JvmStatic
    fun toPersistent(items: List<Any?>): List<Any?> = java.util.Collections.unmodifiableList(ArrayList(items))
}
