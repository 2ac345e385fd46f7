// Kotlin's mapOf(pairs) under the holder name the merged callbacks call.
package maps

object MapBuilders {
    @JvmStatic
    fun mapOfPairs(pairs: Array<Pair<Any?, Any?>>): Map<Any?, Any?> = mapOf(*pairs)
}
