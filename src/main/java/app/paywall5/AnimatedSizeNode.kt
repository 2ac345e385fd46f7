/*
 * Measures a square switch thumb from the checked and pressed flags and keeps two animations aimed
 * at the sizes and offsets it computes. Each g call picks a target size and offset, measures the
 * child at the size read from sizeAnimatable when one exists, and hands any changed target to a
 * ProgressAnimationCoroutine. It then passes the offset to g0.b_2 for placement.
 * ProgressAnimationCoroutine reads pressed back from this node to choose its spec.
 */
package app.paywall5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import com.revenuecat.purchases.ui.revenuecatui.composables.PaywallSwitch

/** Layout node that sizes and positions a switch thumb, animating both. */
class AnimatedSizeNode : Modifier.Node(), b2.x_2 {
    @JvmField
    var interactionSource: MutableInteractionSource? = null

    @JvmField
    var checked: Boolean = false

    @JvmField
    var pressed: Boolean = false

    @JvmField
    var offsetAnimatable: Animatable<Any?, AnimationVector>? = null

    @JvmField
    var sizeAnimatable: Animatable<Any?, AnimationVector>? = null

    /**
     * Stays NaN until the first g call, which stores the first target offset here and the first
     * target size in initialSize; later calls leave both alone.
     */
    @JvmField
    var initialOffset: Float = Float.NaN

    @JvmField
    var initialSize: Float = Float.NaN

    override fun g(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        // hasContent is false if either measurable.c or measurable.p returns 0; when checked is
        // also false, this selects uncheckedThumbSize.
        val hasContent = measurable.c(z2.a_2.h(constraints)) != 0 && measurable.p(z2.a_2.g(constraints)) != 0
        val size = scope.Z(
            if (pressed) SwitchDimensions.PRESSED_THUMB_SIZE
            else if (!hasContent && !checked) PaywallSwitch.uncheckedThumbSize
            else PaywallSwitch.checkedThumbSize
        )
        val sizeAnim = sizeAnimatable
        // While sizeAnimatable is present the child follows its d() value instead of the target;
        // the float is truncated, so 23.9 becomes 23.
        val sizePx = (if (sizeAnim != null) (sizeAnim.d() as Number).toFloat() else size).toInt()
        if (sizePx < 0) {
            z2.i_2.a("width and height must be >= 0")
        }
        val placeable = measurable.u(z2.b_2.h(sizePx, sizePx, sizePx, sizePx))
        // By default the thumb is centred, offset by half of PaywallSwitch.trackHeight minus the size.
        var offset = scope.Z((PaywallSwitch.trackHeight - scope.P(size)) / 2.0f)
        val maxOffset = scope.Z(PaywallSwitch.trackWidth - PaywallSwitch.checkedThumbSize - PaywallSwitch.thumbInset)
        val pressed = this.pressed
        // Pressed states sit THUMB_PADDING inside either end: maxOffset minus the padding when
        // checked, the padding itself when not; unpressed and unchecked keeps the centred default.
        if (pressed && checked) {
            offset = maxOffset - scope.Z(SwitchDimensions.THUMB_PADDING)
        } else if (pressed && !checked) {
            offset = scope.Z(SwitchDimensions.THUMB_PADDING)
        } else if (checked) {
            offset = maxOffset
        }
        // A size run starts only if sizeAnimatable is null or its e value differs from the target,
        // so measures with an unchanged target start nothing; the offset check below follows the
        // same rule with variant 1.
        val currentSize = sizeAnimatable?.e?.getValue() as Float?
        if (!(currentSize != null && currentSize == size)) {
            bj.g0_2.x(v0(), null, ProgressAnimationCoroutine(this, size, null, 0), 3)
        }
        val currentOffset = offsetAnimatable?.e?.getValue() as Float?
        if (!(currentOffset != null && currentOffset == offset)) {
            bj.g0_2.x(v0(), null, ProgressAnimationCoroutine(this, offset, null, 1), 3)
        }
        if (initialSize.isNaN() && initialOffset.isNaN()) {
            initialSize = size
            initialOffset = offset
        }
        val placement = g0.b_2(placeable, this, offset)
        return scope.K(sizePx, sizePx, emptyMap<Any?, Any?>(), placement)
    }

    override fun w0(): Boolean {
        return false
    }

    override fun z0() {
        bj.g0_2.x(v0(), null, g0.g1_2(this, null, 10), 3)
    }
}
