// Compose's invalid-argument failure under the holder name the compiled code calls.
package checks

object Preconditions {
    @JvmStatic
    fun reportInvalid(message: String): Nothing = throw IllegalArgumentException(message)
}
