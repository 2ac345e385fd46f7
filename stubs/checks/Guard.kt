// Play services' Preconditions.checkNotNull under the name Firebase Storage's listener set uses.
package checks

object Guard {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException("null reference")
}
