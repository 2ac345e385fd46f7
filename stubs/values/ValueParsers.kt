// The paywall library's reading of what was input into a field's value: the text without its
// surrounding blanks, or none when nothing was input.
package values

object ValueParsers {
    @JvmStatic
    fun parseOrNull(input: String): Any? = input.trim().ifEmpty { null }
}
