// Compose's internal check failure under the obfuscated name the compiled code calls.
package y1

object a_2 {
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException(message)
}
