// Stand-in for Compose's Alignment: a position given as a bias from -1 (start or top) to 1.
package androidx.compose.ui

interface Alignment {
    data class Horizontal(val bias: Float)
    data class Vertical(val bias: Float)
    private data class Both(val horizontal: Float, val vertical: Float) : Alignment

    companion object {
        val TopCenter: Alignment = Both(0f, -1f)
        val Center: Alignment = Both(0f, 0f)
        val CenterHorizontally = Horizontal(0f)
        val CenterVertically = Vertical(0f)
    }
}
