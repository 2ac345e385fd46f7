// Kotlin's require failure under the holder name Compose's compiled text code calls.
package checks

object Requirements {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
