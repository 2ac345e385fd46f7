// Stand-in for Compose's Rect: edges in pixels.
package androidx.compose.ui.geometry

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    /** The edges as compiled code reads them. */
    val a get() = left
    val b get() = top
    val c get() = right
    val d get() = bottom
}
