// Kotlin's string functions (kotlin.text.StringsKt) under the obfuscated names the code calls.
package yi

object l_2 {
    /** Whether the text is empty or only white space. */
    @JvmStatic
    fun T0(text: CharSequence): Boolean = text.isBlank()
}
