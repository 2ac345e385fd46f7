// Stand-in for Compose's text decorations.
package androidx.compose.ui.text.style

enum class TextDecoration { None, Underline, LineThrough }
