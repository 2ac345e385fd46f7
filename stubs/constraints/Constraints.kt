// ConstraintLayout for Compose under the names the code uses in this package: references with
// their anchors, constraint blocks that link anchors with margins and size their element, and the
// measurer that keeps each widget's frame and placeable. Links and sizes are recorded.
package constraints

class Anchor(val owner: Any?, val side: String)

class ConstrainedRef(val id: Any?) {
    val start = Anchor(id, "start")
    val end = Anchor(id, "end")
    val top = Anchor(id, "top")
    val bottom = Anchor(id, "bottom")
}

/** A reference and an anchor under the other names a constraint block's caller casts them to. */
typealias TabRow = ConstrainedRef
typealias TabSlot = Anchor

/** A dimension by its value and kind, such as "preferWrap". */
data class DimensionSpec(val value: Any?, val kind: String)

class VerticalAnchor(val owner: Any?) {
    val links = ArrayList<Pair<Anchor, Int>>()

    companion object {
        /** linkTo(anchor, margin); [defaults] marks the arguments left out. */
        @JvmStatic
        fun linkDefault(anchor: VerticalAnchor, to: Anchor, margin: Int, defaults: Int) {
            anchor.links.add(to to margin)
        }
    }
}

class ConstraintBlock(val id: Any?, val parent: ConstrainedRef) {
    val verticalAnchor = VerticalAnchor(id)
    val links = ArrayList<Triple<Anchor, Anchor, Float>>()

    /** A delegated dimension property: [J] sets it. */
    class Dimension {
        var spec: DimensionSpec? = null

        fun J(property: Any?, spec: DimensionSpec) {
            this.spec = spec
        }

        fun setValue(property: Any?, dimension: constraints.Dimension) {
            spec = DimensionSpec(dimension.dp, dimension.kind ?: "value")
        }
    }

    val widthDelegate = Dimension()
    val heightDelegate = Dimension()

    /** The anchors of the element, and its width under the names ConstrainScope's callers use. */
    val startAnchor = VerticalAnchor(id)
    val endAnchor = VerticalAnchor(id)
    val topAnchor = VerticalAnchor(id)
    val widthProperty get() = widthDelegate

    companion object {
        /** The delegated properties of width and height. */
        @JvmField
        val properties = arrayOf<Any?>("width", "height")

        /** linkTo(start, parentStart, margin? , bias); [defaults] marks the arguments left out. */
        @JvmStatic
        fun linkDefault(block: ConstraintBlock, from: Anchor, to: Anchor, bias: Float, defaults: Int) {
            block.links.add(Triple(from, to, bias))
        }
    }
}

class LayoutMeasurer(val root: widgets.ConstraintWidget) {
    val frameCache = HashMap<Any?, Any?>()
    val placeables = HashMap<Any?, Any?>()
}

/** ConstrainScope, under the name a constraint block's caller uses. */
typealias ConstrainScope = ConstraintBlock

/** A dimension: a fixed [dp], or one of a [kind] such as "wrap". */
class Dimension(val dp: androidx.compose.ui.unit.Dp?, val kind: String?)

/** Linking an element's anchor to another; [defaults] marks the arguments left out. */
object ConstraintAnchor {
    @JvmStatic
    fun linkVertical(anchor: VerticalAnchor, to: Anchor, margin: Float, defaults: Int) {
        anchor.links.add(to to margin.toInt())
    }

    @JvmStatic
    fun linkHorizontal(anchor: VerticalAnchor, to: Anchor, margin: Float, defaults: Int) {
        anchor.links.add(to to margin.toInt())
    }
}

/** Imported by a merged lambda whose body reads nothing of it. */
interface ConstraintSet
