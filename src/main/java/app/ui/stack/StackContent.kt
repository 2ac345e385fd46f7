/*
 * Renders a paywall stack from the current screen state as a row, a column or a layered box,
 * chosen by the state's dimension, or as an empty sized box when there are no items. Row and
 * column chain the outer modifier's size, any scrolling, the root modifier and a fill block, then
 * hand item layout to a remembered StackLambda. That StackLambda shares one remembered boolean
 * state with the fill block of the same branch. The layered box loops over the items itself,
 * giving each inset item either an offset or padding.
 */
package app.ui.stack

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.paywall.environment.ComponentEnvironment
import app.paywall.properties.Fill
import app.paywall.properties.HorizontalDimension
import app.paywall.properties.TwoDimensionalAlignment
import app.paywall.properties.VerticalDimension
import app.paywall.properties.ZLayerDimension
import app.paywall.state.PaywallState
import app.ui.components.alignmentOf
import app.ui.components.horizontalAlignmentOf
import app.ui.components.ignoresWindowInsets
import app.ui.components.verticalAlignmentOf
import app.ui.effects.rememberScrollEffect
import app.ui.horizontal.HorizontalStack
import app.ui.items.ComponentView
import app.ui.layout.VerticalStack
import app.ui.layout.applySize
import app.ui.modifiers.applyIf
import app.ui.modifiers.applyItemSpacing
import app.ui.scroll.scrollWith

class StackContent(
    private val screenState: PaywallScreenState,
    private val windowInsets: WindowInsets,
    private val itemSpacing: Float,
    private val paywallState: PaywallState,
    private val onAction: (Any?, Any?) -> Unit,
    private val environment: ComponentEnvironment,
) : @Composable (Modifier, Modifier) -> Unit {

    @Composable
    override fun invoke(outerModifier: Modifier, rootModifier: Modifier) {
        val spacingState = screenState.spacing
        val scrollTargetState = screenState.scrollTarget
        val scrollTarget = scrollTargetState.value
        val insetsAsPadding = screenState.insetsAsPadding
        val applyWindowInsets = screenState.applyWindowInsets
        val items = screenState.items
        // The scroll effect is only created when the screen state currently has a scroll target;
        // otherwise it stays null and no branch adds scrolling.
        val scrollEffect = if (scrollTarget == null) null else rememberScrollEffect()
        // With no items the dimension is never checked: one box carries the sized outer modifier
        // and the root modifier.
        if (items.isEmpty()) {
            Box(outerModifier.applySize(screenState.size).then(rootModifier))
        } else {
            // Any dimension other than horizontal, vertical or z-layer renders nothing.
            when (val dimension = screenState.dimension.value) {
                is HorizontalDimension -> {
                    val fillsWidth = items.any { it.size.width == Fill }
                    // Remembered once and starting false, this state is handed to both the fill
                    // block and the StackLambda below, so they share one instance.
                    val fillState = remember { mutableStateOf(false) }
                    val stackSize = screenState.size
                    val spacing = spacingState.value.value
                    // For a row only the cross axis is aligned, so just a vertical alignment is
                    // derived from the dimension's alignment.
                    val sizedModifier = outerModifier.applySize(
                        screenState.size,
                        verticalAlignment = verticalAlignmentOf(dimension.alignment),
                    )
                    val target = scrollTargetState.value
                    // Scrolling is only applied when both the effect and its target exist.
                    val modifier = (if (scrollEffect != null && target != null) sizedModifier.then(Modifier.scrollWith(scrollEffect, target)) else sizedModifier)
                        .then(rootModifier)
                    // Remembered with no keys, so the block is built once and keeps the first
                    // fillState; the horizontal branch passes 7 where the vertical one passes 8.
                    val fillBlock = remember { c2.FillAxisModifier(fillState, 7) }
                    // applyIf gets fillsWidth as its condition; the block exists even when no item
                    // fills the width.
                    val stackModifier = modifier.applyIf(fillsWidth, fillBlock)
                    // The item lambda is rebuilt only when one of these keys changes; kind 0 makes
                    // it fill a horizontal stack scope.
                    val content = remember(screenState, windowInsets, itemSpacing, paywallState, onAction, environment) {
                        StackLambda(itemSpacing, 0, paywallState, screenState, environment, onAction, fillState, windowInsets)
                    }
                    HorizontalStack(stackSize, dimension, spacing, stackModifier, content)
                }
                is VerticalDimension -> {
                    // Mirrors the horizontal branch with height as the fill axis, horizontal
                    // cross-axis alignment and kind 1.
                    val fillsHeight = items.any { it.size.height == Fill }
                    val fillState = remember { mutableStateOf(false) }
                    val stackSize = screenState.size
                    val spacing = spacingState.value.value
                    val sizedModifier = outerModifier.applySize(
                        screenState.size,
                        horizontalAlignment = horizontalAlignmentOf(dimension.alignment),
                    )
                    val target = scrollTargetState.value
                    // Scrolling is only applied when both the effect and its target exist.
                    val modifier = (if (scrollEffect != null && target != null) sizedModifier.then(Modifier.scrollWith(scrollEffect, target)) else sizedModifier)
                        .then(rootModifier)
                    val fillBlock = remember { c2.FillAxisModifier(fillState, 8) }
                    val stackModifier = modifier.applyIf(fillsHeight, fillBlock)
                    val content = remember(screenState, windowInsets, itemSpacing, paywallState, onAction, environment) {
                        StackLambda(itemSpacing, 1, paywallState, screenState, environment, onAction, fillState, windowInsets)
                    }
                    VerticalStack(stackSize, dimension, spacing, stackModifier, content)
                }
                is ZLayerDimension -> {
                    // The top inset, in pixels at the current density, is only measured when
                    // insets apply and are not turned into padding; otherwise it is 0.
                    val topInset = if (applyWindowInsets && !insetsAsPadding) {
                        windowInsets.getTop(LocalDensity.current)
                    } else {
                        0
                    }
                    val stackSize = screenState.size
                    val alignment = dimension.alignment
                    // TOP and BOTTOM name no horizontal side and yield null; for example
                    // TOP_TRAILING gives End here and Top below, while LEADING gives Start here
                    // and null below.
                    val horizontalAlignment = when (alignment) {
                        TwoDimensionalAlignment.CENTER -> Alignment.CenterHorizontally
                        TwoDimensionalAlignment.LEADING,
                        TwoDimensionalAlignment.TOP_LEADING,
                        TwoDimensionalAlignment.BOTTOM_LEADING -> Alignment.Start
                        TwoDimensionalAlignment.TRAILING,
                        TwoDimensionalAlignment.TOP_TRAILING,
                        TwoDimensionalAlignment.BOTTOM_TRAILING -> Alignment.End
                        TwoDimensionalAlignment.TOP,
                        TwoDimensionalAlignment.BOTTOM -> null
                    }
                    val verticalAlignment = when (alignment) {
                        TwoDimensionalAlignment.CENTER -> Alignment.CenterVertically
                        TwoDimensionalAlignment.TOP,
                        TwoDimensionalAlignment.TOP_LEADING,
                        TwoDimensionalAlignment.TOP_TRAILING -> Alignment.Top
                        TwoDimensionalAlignment.LEADING,
                        TwoDimensionalAlignment.TRAILING -> null
                        TwoDimensionalAlignment.BOTTOM,
                        TwoDimensionalAlignment.BOTTOM_LEADING,
                        TwoDimensionalAlignment.BOTTOM_TRAILING -> Alignment.Bottom
                    }
                    val sizedModifier = outerModifier.applySize(stackSize, horizontalAlignment, verticalAlignment)
                    val target = scrollTargetState.value
                    // Scrolling is only applied when both the effect and its target exist.
                    val modifier = (if (scrollEffect != null && target != null) sizedModifier.then(Modifier.scrollWith(scrollEffect, target)) else sizedModifier)
                        .then(rootModifier)
                    // Items are placed in list order inside one box aligned by the dimension's
                    // alignment, so later items draw over earlier ones.
                    Box(modifier, contentAlignment = alignmentOf(alignment)) {
                        for (item in items) {
                            // An item takes part in inset handling only when the screen applies
                            // insets and the item does not ignore them.
                            val insetItem = applyWindowInsets && !ignoresWindowInsets(item)
                            // Inset items are either offset by the top inset or padded by the window insets.
                            val offsetBlock = remember(paywallState, topInset) { h1.j(paywallState, topInset, 3) }
                            // The offset and padding conditions differ only in insetsAsPadding, so
                            // an inset item meets exactly one; with applyWindowInsets true and
                            // insetsAsPadding false, only the offset condition holds.
                            val offsetModifier = Modifier.applyIf(insetItem && !insetsAsPadding, offsetBlock)
                            val paddingBlock = remember(windowInsets) { StackModifierBlock(windowInsets, 8) }
                            val itemModifier = offsetModifier.applyIf(insetItem && insetsAsPadding, paddingBlock)
                                .applyItemSpacing(itemSpacing)
                            // Every item's modifier passes through applyItemSpacing after the
                            // inset handling, whether or not insets apply.
                            ComponentView(item, paywallState, onAction, itemModifier, environment)
                        }
                    }
                }
                else -> Unit
            }
        }
    }
}
