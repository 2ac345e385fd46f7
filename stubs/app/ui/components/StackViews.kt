// Stand-in for the paywall library's stack view and the alignments its body (the first commit's
// app.ui.stack.StackContent) converts: the view makes the stack's state from its component and
// composes that body with it.
package app.ui.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import app.paywall.components.StackComponent
import app.paywall.environment.ComponentEnvironment
import app.paywall.properties.HorizontalAlignment
import app.paywall.properties.TwoDimensionalAlignment
import app.paywall.properties.VerticalAlignment
import app.paywall.state.PaywallState
import app.ui.stack.PaywallScreenState
import app.ui.stack.StackContent
import app.ui.stack.StackItem

/** No system bars take room on the stand-in's screens. */
private object NoInsets : WindowInsets {
    override fun getTop(density: Density) = 0
}

fun StackComponentView(
    component: StackComponent,
    paywallState: PaywallState,
    onAction: (Any?, Any?) -> Unit,
    modifier: Modifier,
    onDismiss: () -> Unit,
    enabled: Boolean,
    spacing: Float,
    environment: ComponentEnvironment,
) {
    val state = remember(component) { PaywallScreenState.of(component) }
    StackContent(state, NoInsets, spacing, paywallState, onAction, environment)(modifier, Modifier)
}

fun alignmentOf(alignment: TwoDimensionalAlignment): Alignment = when (alignment) {
    TwoDimensionalAlignment.CENTER -> Alignment.Center
    TwoDimensionalAlignment.LEADING -> Alignment.CenterStart
    TwoDimensionalAlignment.TRAILING -> Alignment.CenterEnd
    TwoDimensionalAlignment.TOP -> Alignment.TopCenter
    TwoDimensionalAlignment.BOTTOM -> Alignment.BottomCenter
    TwoDimensionalAlignment.TOP_LEADING -> Alignment.TopStart
    TwoDimensionalAlignment.TOP_TRAILING -> Alignment.TopEnd
    TwoDimensionalAlignment.BOTTOM_LEADING -> Alignment.BottomStart
    TwoDimensionalAlignment.BOTTOM_TRAILING -> Alignment.BottomEnd
}

fun horizontalAlignmentOf(alignment: HorizontalAlignment): Alignment.Horizontal = when (alignment) {
    HorizontalAlignment.LEADING -> Alignment.Start
    HorizontalAlignment.CENTER -> Alignment.CenterHorizontally
    HorizontalAlignment.TRAILING -> Alignment.End
}

fun verticalAlignmentOf(alignment: VerticalAlignment): Alignment.Vertical = when (alignment) {
    VerticalAlignment.TOP -> Alignment.Top
    VerticalAlignment.CENTER -> Alignment.CenterVertically
    VerticalAlignment.BOTTOM -> Alignment.Bottom
}

fun ignoresWindowInsets(item: StackItem) = item.ignoresWindowInsets
