// Compose's TextStyle under the name the code uses in this package.
package text

typealias TextStyle = androidx.compose.ui.text.TextStyle

typealias AnnotatedText = androidx.compose.ui.text.AnnotatedString

object TextLayoutFactory {
    /** resolveDefaults(style, layoutDirection): the stand-in's styles keep unset values unset, so the style itself. */
    @JvmStatic
    fun resolveDefaults(style: TextStyle, layoutDirection: androidx.compose.ui.unit.LayoutDirection) = style
}
