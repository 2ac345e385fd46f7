// Stand-in for Compose's font styles and families.
package androidx.compose.ui.text.font

enum class FontStyle {
    Normal, Italic;

    /** The style as compiled code reads it: 0 normal, 1 italic. */
    val value: Int get() = ordinal
}

/** Which of bold and italic may be synthesized when the font lacks them (a bit each). */
@JvmInline
value class FontSynthesis(val value: Int)

/** A font family by name; the generic ones are the platform's. */
data class FontFamily(val name: String) {
    companion object {
        val Default = FontFamily("sans-serif")
        val Monospace = FontFamily("monospace")
    }
}
