// Compose's BorderStroke under the obfuscated name the compiled code uses: a width in dp and the
// brush it is drawn with.
package u

data class m_2(@JvmField val a: Float, @JvmField val b: androidx.compose.ui.graphics.Brush)
