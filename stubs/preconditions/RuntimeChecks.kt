// androidx.collection's index error as compiled code raises it.
package preconditions

object RuntimeChecks {
    @JvmStatic
    fun reportIndexError(message: String): Nothing = throw IndexOutOfBoundsException(message)
}
