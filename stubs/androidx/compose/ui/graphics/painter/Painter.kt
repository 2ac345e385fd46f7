// Stand-in for Compose's painters: what an image or icon shows. Nothing is drawn; a painter is
// shown in the tree by what it names.
package androidx.compose.ui.graphics.painter

abstract class Painter {
    /** What the tree of emitted nodes shows for this painter. */
    abstract val description: String
}

/** A drawable or vector resource of the app, named by its entry name. */
class ResourcePainter(val id: Int, override val description: String) : Painter()

/** An image vector, named by the name it was built with. */
class VectorPainter(val image: p1.f) : Painter() {
    override val description get() = image.a
}
