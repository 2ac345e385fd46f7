// Stand-in for Compose's graphics layer scope: what a layer block sets up; nothing is drawn.
package androidx.compose.ui.graphics

class GraphicsLayerScope {
    var alpha = 1f
}
