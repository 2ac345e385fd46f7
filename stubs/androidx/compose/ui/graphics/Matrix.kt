// Stand-in for Compose's Matrix: a 4x4 transform, as 16 floats in column-major order.
package androidx.compose.ui.graphics

@JvmInline
value class Matrix(val values: FloatArray = floatArrayOf(1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f))

/** IntRect.toAndroidRect() */
fun androidx.compose.ui.unit.IntRect.toAndroidRect() = android.graphics.Rect(a, b, c, d)
