// Stand-in for Compose's font styles and families.
package androidx.compose.ui.text.font

enum class FontStyle { Normal, Italic }

/** A font family by name; the generic ones are the platform's. */
data class FontFamily(val name: String) {
    companion object {
        val Default = FontFamily("sans-serif")
        val Monospace = FontFamily("monospace")
    }
}
