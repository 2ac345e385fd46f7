/*
 * Sizes and draws a painter as a layout and draw node. Measurement replaces the incoming
 * constraints with ones derived from the painter's intrinsic size, scaled by contentScale. Drawing
 * paints the painter at that scaled size, shifted by the alignment offset, before the node's own
 * content. KeyEvent is the shared scaling step for modifyConstraints, the intrinsic queries and
 * draw, while modifyConstraints feeds measure and the intrinsics. With an unspecified intrinsic
 * size, the intrinsic queries go straight to the child and draw uses the full canvas size.
 */
package app.painter

import b2.ContentHolder
import b2.IntrinsicMeasureScope
import c1.Alignment
import paywall.ui.internal.ModifierNodeBase
import g1.DrawModifier
import i1.Size
import j1.ColorFilter
import app.util.AppUtils
import ui.paywall.PaywallUiUtils
import ri.Background
import x7.DrawTransform
import z1.LayoutModifier
import z1.Measurable
import z1.MeasureResult
import z1.MeasureScope
import z1.ScaleFactors
import z1.ScaleOp
import z2.Constraints
import z2.ConstraintsFactory

class ContentPainterModifier(
    val painter: Painter,
    val alignment: Alignment,
    val contentScale: ScaleOp,
    val alpha: Float,
    val colorFilter: ColorFilter?
) : ModifierNodeBase(), LayoutModifier, DrawModifier {

    // Scales the painter's intrinsic size to fit dstSize; 9205357640488583168L is the unspecified size.
    fun KeyEvent(dstSize: Long): Long {
        // An empty destination yields 0L before the painter is consulted.
        if (Size.isEmpty(dstSize)) return 0L

        val intrinsicSize = painter.intrinsicSize()
        if (intrinsicSize == 9205357640488583168L) return dstSize

        // A non-finite intrinsic dimension takes the destination's value. For example, infinite
        // width and height 40 in a 100 by 50 destination gives 100 by 40 before scaling.
        val w = Size.width(intrinsicSize)
            .let { if (it.isInfinite() || it.isNaN()) Size.width(dstSize) else it }
        val h = Size.height(intrinsicSize)
            .let { if (it.isInfinite() || it.isNaN()) Size.height(dstSize) else it }

        val constrained = Background.size(w, h)
        // The scale factors are applied to the painter-derived size, not to dstSize.
        val scaleFactor = contentScale.computeScaleFactor(constrained, dstSize)

        return ScaleFactors.scale(
            constrained,
            scaleFactor
        )
    }

    fun modifyConstraints(constraints: Long): Long {
        val hasFixedWidth = Constraints.hasFixedWidth(constraints)
        val hasFixedHeight = Constraints.hasFixedHeight(constraints)

        // Constraints fixed in both dimensions pass through unchanged.
        if (hasFixedWidth && hasFixedHeight) return constraints

        val hasFiniteSize = Constraints.hasBoundedWidth(constraints) && Constraints.hasBoundedHeight(constraints)
        val intrinsicSize = painter.intrinsicSize()

        // Without an intrinsic size, bounded constraints are rebuilt by Constraints.copy from
        // their maximum width and height, while unbounded ones pass through.
        if (intrinsicSize == 9205357640488583168L) {
            return if (hasFiniteSize) {
                Constraints.copy(
                    constraints,
                    Constraints.maxWidth(constraints), 0,
                    Constraints.maxHeight(constraints), 0,
                    10
                )
            } else {
                constraints
            }
        }

        // Bounded constraints with one fixed dimension start from the maximum width. Otherwise the
        // intrinsic width is clamped between minWidth and maxWidth, and a non-finite width falls
        // back to minWidth. Example: intrinsic 300 with a range of 0 to 200 gives 200.
        val w = if (hasFiniteSize && (hasFixedWidth || hasFixedHeight)) {
            Constraints.maxWidth(constraints).toFloat()
        } else {
            val intrW = Size.width(intrinsicSize).let { w ->
                if (w.isInfinite() || w.isNaN()) Constraints.minWidth(constraints).toFloat()
                else AppUtils.coerceInFloat(w, Constraints.minWidth(constraints).toFloat(), Constraints.maxWidth(constraints).toFloat())
            }
            intrW
        }

        val h = if (hasFiniteSize && (hasFixedWidth || hasFixedHeight)) {
            Constraints.maxHeight(constraints).toFloat()
        } else {
            Size.height(intrinsicSize).let { h ->
                if (h.isInfinite() || h.isNaN()) Constraints.minHeight(constraints).toFloat()
                else AppUtils.coerceInFloat(h, Constraints.minHeight(constraints).toFloat(), Constraints.maxHeight(constraints).toFloat())
            }
        }

        // The starting size is scaled, rounded, and passed through constrainWidth and
        // constrainHeight with the incoming constraints before the copy.
        val scaledSize = KeyEvent(Background.size(w, h))

        val finalConstraints = Constraints.copy(
            constraints,
            ConstraintsFactory.constrainWidth(Background.roundToInt(Size.width(scaledSize)), constraints), 0,
            ConstraintsFactory.constrainHeight(Background.roundToInt(Size.height(scaledSize)), constraints), 0,
            10
        )

        return finalConstraints
    }

    override fun maxIntrinsicHeight(
        intrinsicScope: IntrinsicMeasureScope,
        measurable: Measurable,
        i: Int
    ): Int {
        // Each intrinsic query asks the child under the dimension that modifyConstraints yields
        // for i. It then scales the pair of i and the child's answer, and returns the larger of
        // the scaled value and the child's answer. Width queries swap the axes.
        if (painter.intrinsicSize() == 9205357640488583168L) return measurable.maxIntrinsicHeight(i)
        return measurable.maxIntrinsicHeight(
            Constraints.maxWidth(modifyConstraints(ConstraintsFactory.create(i, 0, 13)))
        ).let { val size = KeyEvent(Background.size(i.toFloat(), it.toFloat())); maxOf(Background.roundToInt(Size.height(size)), it) }
    }

    override fun maxIntrinsicWidth(
        intrinsicScope: IntrinsicMeasureScope,
        measurable: Measurable,
        i: Int
    ): Int {
        if (painter.intrinsicSize() == 9205357640488583168L) return measurable.maxIntrinsicWidth(i)
        return measurable.maxIntrinsicWidth(
            Constraints.maxHeight(modifyConstraints(ConstraintsFactory.create(0, i, 7)))
        ).let { val size = KeyEvent(Background.size(it.toFloat(), i.toFloat())); maxOf(Background.roundToInt(Size.width(size)), it) }
    }

    override fun minIntrinsicHeight(
        intrinsicScope: IntrinsicMeasureScope,
        measurable: Measurable,
        i: Int
    ): Int {
        if (painter.intrinsicSize() == 9205357640488583168L) return measurable.minIntrinsicHeight(i)
        return measurable.minIntrinsicHeight(
            Constraints.maxWidth(modifyConstraints(ConstraintsFactory.create(i, 0, 13)))
        ).let { val size = KeyEvent(Background.size(i.toFloat(), it.toFloat())); maxOf(Background.roundToInt(Size.height(size)), it) }
    }

    /**
     * alpha is compared through compareTo, and hashCode combines the same five values.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            (other is ContentPainterModifier &&
                painter == other.painter &&
                alignment == other.alignment &&
                contentScale == other.contentScale &&
                alpha.compareTo(other.alpha) == 0 &&
                colorFilter == other.colorFilter)

    override fun minIntrinsicWidth(
        intrinsicScope: IntrinsicMeasureScope,
        measurable: Measurable,
        i: Int
    ): Int {
        if (painter.intrinsicSize() == 9205357640488583168L) return measurable.minIntrinsicWidth(i)
        return measurable.minIntrinsicWidth(
            Constraints.maxHeight(modifyConstraints(ConstraintsFactory.create(0, i, 7)))
        ).let { val size = KeyEvent(Background.size(it.toFloat(), i.toFloat())); maxOf(Background.roundToInt(Size.width(size)), it) }
    }

    override fun measure(
        measureScope: MeasureScope,
        measurable: Measurable,
        l: Long
    ): MeasureResult {
        // The layout takes the child's measured size and places the child at the origin.
        val placeable = measurable.measure(modifyConstraints(l))
        return measureScope.layout(placeable.width, placeable.height, emptyMap()) { it.placeRelative(placeable, 0, 0) }
    }

    override fun draw(scope: ContentHolder) {
        val canvasScope = scope.canvasDrawScope
        val scaledSize = KeyEvent(canvasScope.size())
        val contentSize = PaywallUiUtils.packIntPair(Background.roundToInt(Size.width(scaledSize)), Background.roundToInt(Size.height(scaledSize)))
        val drawSize = canvasScope.size()
        val drawIntSize = PaywallUiUtils.packIntPair(Background.roundToInt(Size.width(drawSize)), Background.roundToInt(Size.height(drawSize)))
        // The scaled size and canvas size are rounded to whole pixels and packed, so the alignment
        // can place the content within the canvas, respecting layout direction.
        val clipAlignment = alignment.align(contentSize, drawIntSize, scope.getLayoutDirection())

        // The aligned offset packs x in the high and y in the low 32 bits.
        val dx = (clipAlignment shr 32).toInt().toFloat()
        val dy = (clipAlignment and 0xFFFFFFFFL).toInt().toFloat()
        (canvasScope.drawContext.transform as DrawTransform).translate(dx, dy)

        // The translation is undone before drawContent, so the node's content draws unshifted, on
        // top of the painter.
        painter.draw(scope, scaledSize, alpha, colorFilter)
        (canvasScope.drawContext.transform as DrawTransform).translate(-dx, -dy)
        scope.drawContent()
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        return 31 * result + (colorFilter?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "ContentPainterModifier(painter=$painter, alignment=$alignment, contentScale=$contentScale, alpha=$alpha, colorFilter=$colorFilter)"
}
