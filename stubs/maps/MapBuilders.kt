// Kotlin's mapOf(vararg pairs) under the holder name the merged runnables call.
package maps

object MapBuilders {
    @JvmStatic
    fun <K, V> mapOfPairs(pairs: Array<out Pair<K, V>>): Map<K, V> = mapOf(*pairs)
}
