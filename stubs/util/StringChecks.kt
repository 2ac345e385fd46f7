// Play services' Strings.emptyToNull under the name Firebase's network clients use.
package util

object StringChecks {
    @JvmStatic
    fun emptyToNull(value: String?): String? = value?.ifEmpty { null }
}
