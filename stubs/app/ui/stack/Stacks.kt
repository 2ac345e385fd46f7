// Stand-in for the paywall library's stack pieces that the first commit's stack body
// (StackContent, StackLambda) uses: the stack's state made from its component, the scopes its
// rows and columns fill, the items composed in order, and the window insets' padding block.
package app.ui.stack

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.record
import androidx.compose.ui.unit.Dp
import app.paywall.environment.ComponentEnvironment
import app.paywall.properties.Fill
import app.paywall.properties.HorizontalAlignment
import app.paywall.properties.HorizontalDimension
import app.paywall.properties.TwoDimensionalAlignment
import app.paywall.properties.VerticalAlignment
import app.paywall.properties.VerticalDimension
import app.paywall.properties.ZLayerDimension
import app.paywall.state.PaywallState
import components.ImageComponent
import components.PaywallComponent
import components.StackComponent
import components.TabsComponent
import styles.Size

/** A stack's child: the component and the size it takes. */
class StackItem(@JvmField val component: PaywallComponent, @JvmField val size: Size, @JvmField val ignoresWindowInsets: Boolean)

/** A stack's state: its items, size, spacing and dimension, whether it scrolls and how window insets apply. */
class PaywallScreenState(
    @JvmField val items: List<StackItem>,
    @JvmField val size: Size,
    @JvmField val spacing: State<Dp>,
    @JvmField val dimension: State<Any?>,
    @JvmField val scrollTarget: State<Any?>,
    @JvmField val applyWindowInsets: Boolean,
    @JvmField val insetsAsPadding: Boolean,
) {
    companion object {
        private val FIT = Size("fit", "fit")

        /** The state of [component]: "horizontal", "vertical" or "zlayer", its children centred. */
        @JvmStatic
        fun of(component: StackComponent) = PaywallScreenState(
            component.components.map { StackItem(it, sizeOf(it), false) },
            component.size,
            mutableStateOf(Dp(component.spacing)),
            mutableStateOf(
                when (component.dimension) {
                    "horizontal" -> HorizontalDimension(VerticalAlignment.CENTER)
                    "vertical" -> VerticalDimension(HorizontalAlignment.CENTER)
                    "zlayer" -> ZLayerDimension(TwoDimensionalAlignment.CENTER)
                    else -> null
                },
            ),
            mutableStateOf(null),
            applyWindowInsets = false,
            insetsAsPadding = false,
        )

        private fun sizeOf(component: PaywallComponent) = when (component) {
            is StackComponent -> component.size
            is ImageComponent -> component.size
            is TabsComponent -> component.size
            else -> FIT
        }
    }
}

/** The scope a row of a horizontal stack fills: whether an item takes a weight, and its items. */
class HorizontalStackScope {
    @JvmField
    var hasWeight = false

    @JvmField
    var content: () -> Unit = {}
}

/** The same for a column of a vertical stack. */
class VerticalStackScope {
    @JvmField
    var hasWeight = false

    @JvmField
    var content: () -> Unit = {}
}

/** A stack's items, each composed by [itemContent] in order. */
class StackItems(
    @JvmField val items: List<StackItem>,
    @JvmField val itemContent: StackItemContent,
    @JvmField val scope: Any?,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() = items.forEachIndexed { index, item -> itemContent(index, item) }
}

/** One item of a row (kind 0) or column (1): an item that fills the stack's axis takes a weight. */
class StackItemContent(
    @JvmField val spacing: Float,
    @JvmField val kind: Int,
    @JvmField val paywallState: PaywallState,
    @JvmField val screenState: PaywallScreenState,
    @JvmField val environment: ComponentEnvironment,
    @JvmField val onAction: (Any?, Any?) -> Unit,
    @JvmField val fillState: MutableState<Boolean>,
    @JvmField val windowInsets: WindowInsets,
) : (Int, StackItem) -> Unit {
    override fun invoke(index: Int, item: StackItem) {
        val fills = (if (kind == 0) item.size.width else item.size.height) == Fill
        val modifier = if (fills) Modifier.record("weight", 1f) else Modifier
        app.ui.items.ComponentView(item, paywallState, onAction, modifier, environment)
    }
}

/** Pads a z-layer's item by the window insets (kind 8). */
class StackModifierBlock(@JvmField val windowInsets: WindowInsets, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(modifier: Any?): Any? = (modifier as Modifier).record("windowInsetsPadding", windowInsets)
}
