// androidx.core's Preconditions.checkNotNull with a message, under the holder name emoji2 calls.
package checks

object Guards {
    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
