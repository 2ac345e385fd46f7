// Stand-in for Compose's text layout result: what laying out a text gave; the stand-in lays out
// nothing, so it only carries the text.
package androidx.compose.ui.text

class TextLayoutResult(val text: AnnotatedString)
