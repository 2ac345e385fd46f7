// Kotlin's empty map under the name the code uses in this package.
package di

object ContentScale {
    @JvmField
    val EMPTY: Map<Any, Int> = emptyMap()
}
