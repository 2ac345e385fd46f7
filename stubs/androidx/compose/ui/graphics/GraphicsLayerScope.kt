// Stand-in for Compose's graphics layer scope: what a layer block sets up; nothing is drawn.
package androidx.compose.ui.graphics

class GraphicsLayerScope {
    var alpha = 1f
    var translationX = 0f

    /** The layer's size, packed (width high, height low). */
    var size = 0L
}
