// Kotlin's joinToString in the form the compiled Java code calls: a set bit of mask takes that
// parameter's default (", ", "", "", toString) in place of the value given.
package collections

object CollectionUtils {
    @JvmStatic
    fun joinToString(
        items: Iterable<*>,
        separator: CharSequence?,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((Any?) -> CharSequence)?,
        mask: Int,
    ): String = items.joinToString(
        separator = if (mask and 1 != 0) ", " else separator ?: "",
        prefix = if (mask and 2 != 0) "" else prefix ?: "",
        postfix = if (mask and 4 != 0) "" else postfix ?: "",
        transform = if (mask and 8 != 0) null else transform,
    )
}
