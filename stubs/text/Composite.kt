// Compose's annotated strings under the names the code uses in this package: the string, its
// builder, and comparing packed values bit for bit.
package text

typealias CompositeResult = androidx.compose.ui.text.AnnotatedString

class ResultBuilder {
    private val builder = androidx.compose.ui.text.AnnotatedString.Builder()

    fun append(text: CharSequence?) = builder.append(text?.toString() ?: "")
    fun build() = builder.toAnnotatedString()
}

object PackedValues {
    @JvmStatic
    fun sameBits(first: Long, second: Long) = first == second
}
