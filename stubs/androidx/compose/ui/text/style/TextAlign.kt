// Stand-in for Compose's text alignment.
package androidx.compose.ui.text.style

enum class TextAlign { Start, Center, End }
