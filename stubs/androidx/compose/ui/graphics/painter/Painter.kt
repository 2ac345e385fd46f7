// Stand-in for Compose's painters: what an image or icon shows. Nothing is drawn; a painter is
// shown in the tree by what it names.
package androidx.compose.ui.graphics.painter

abstract class Painter {
    /** What the tree of emitted nodes shows for this painter. */
    abstract val description: String

    /** The intrinsic size, packed; unspecified unless the painter has one. */
    open fun h(): Long = UnspecifiedSize

    /** Draws into [scope] at the packed [size]; nothing is drawn here. */
    open fun g(scope: l1.d_2, size: Long, alpha: Float, colorFilter: Any?) = Unit

    /** The same under their readable names. */
    fun intrinsicSize() = h()
    fun draw(scope: l1.d_2, size: Long, alpha: Float, colorFilter: Any?) = g(scope, size, alpha, colorFilter)

    companion object {
        /** Size.Unspecified, packed: both dimensions NaN. */
        const val UnspecifiedSize = 9205357640488583168L
    }
}

/** A drawable or vector resource of the app, named by its entry name. */
class ResourcePainter(val id: Int, override val description: String) : Painter()

/** An image vector, named by the name it was built with. */
class VectorPainter(val image: p1.f) : Painter() {
    /** The draw count ([k]) and the invalidation count ([h]), which an invalidation raises while they match. */
    @JvmField
    var k = -1

    @JvmField
    val h = androidx.compose.runtime.MutableIntState(0)

    override val description get() = image.a
}
