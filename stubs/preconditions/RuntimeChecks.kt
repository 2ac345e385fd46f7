// androidx.collection's index failure under the name the code uses.
package preconditions

object RuntimeChecks {
    @JvmStatic
    fun reportIndexError(message: String) {
        throw IndexOutOfBoundsException(message)
    }
}
