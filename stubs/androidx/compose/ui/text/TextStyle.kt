// Stand-in for Compose's text style: the weight and size a text is set in, in sp.
package androidx.compose.ui.text

import androidx.compose.ui.text.font.FontWeight

data class TextStyle(val fontSize: Float = 14f, val fontWeight: FontWeight? = null)
