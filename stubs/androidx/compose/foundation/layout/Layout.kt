// Stand-in for Compose's foundation layouts: each emits a node holding its children in order.
// Size and padding modifiers are recorded on the chain; nothing is measured in pixels here.
package androidx.compose.foundation.layout

import androidx.compose.foundation.ClickableElement
import androidx.compose.foundation.selection.SelectableElement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Node
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.record
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Emits a layout node; a selectable or clickable modifier makes it pressable. */
fun layoutNode(kind: String, modifier: Modifier, content: () -> Unit) {
    val node = Node(kind, modifier)
    node.pressableBy(modifier)
    currentComposer.emit(node, content)
}

/** Takes [modifier] and, from its last selectable or clickable element, what pressing the node does. */
fun Node.pressableBy(modifier: Modifier) {
    this.modifier = modifier
    when (val element = modifier.elements.lastOrNull { it is SelectableElement || it is ClickableElement }) {
        is SelectableElement -> {
            onClick = element.onClick
            selected = element.selected
        }
        is ClickableElement -> {
            onClick = element.onClick
            enabled = element.enabled
        }
    }
}

object Arrangement {
    interface HorizontalOrVertical

    data class SpacedBy(val space: Dp) : HorizontalOrVertical

    val Top: HorizontalOrVertical = SpacedBy(0.dp)

    fun spacedBy(space: Dp): HorizontalOrVertical = SpacedBy(space)
}

interface BoxScope

/** Elements recorded by the row and column scopes and by alignment modifiers. */
data class LayoutWeightElement(val weight: Float, val fill: Boolean) : Modifier.Element
data class HorizontalAlignElement(val horizontal: Alignment.Horizontal) : Modifier.Element
data class VerticalAlignElement(val vertical: Alignment.Vertical) : Modifier.Element

interface ColumnScope {
    fun Modifier.weight(weight: Float): Modifier = record("weight", weight)
}

interface RowScope {
    fun Modifier.weight(weight: Float): Modifier = record("weight", weight)
}

object BoxScopeInstance : BoxScope {
    /** align, as compiled code calls it. */
    fun a(modifier: Modifier, alignment: Alignment) = modifier.record("align", alignment)

    /** matchParentSize(), as compiled code calls it. */
    fun b(): Modifier = Modifier.record("matchParentSize")
}
private object ColumnContent : ColumnScope
private object RowContent : RowScope

@Composable
fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopCenter, content: @Composable BoxScope.() -> Unit = {}) =
    layoutNode("Box", modifier) { BoxScopeInstance.content() }

@Composable
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.HorizontalOrVertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    content: @Composable ColumnScope.() -> Unit
) = layoutNode("Column", modifier) { ColumnContent.content() }

@Composable
fun Row(
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    content: @Composable RowScope.() -> Unit
) = layoutNode("Row", modifier) { RowContent.content() }

@Composable
fun Spacer(modifier: Modifier) = layoutNode("Spacer", modifier) {}

/** Space on each side of a content. */
data class PaddingValues(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp) {
    constructor(all: Dp) : this(all, all, all, all)

    fun calculateTopPadding() = top
    fun calculateBottomPadding() = bottom

    /** calculateStartPadding, in dp, as compiled code calls it. */
    fun c(layoutDirection: androidx.compose.ui.unit.LayoutDirection) =
        (if (layoutDirection == androidx.compose.ui.unit.LayoutDirection.Ltr) start else end).value
}

fun Modifier.fillMaxSize() = record("fillMaxSize")
fun Modifier.fillMaxWidth() = record("fillMaxWidth")
fun Modifier.widthIn(max: Dp) = record("widthIn", max)
fun Modifier.height(height: Dp) = record("height", height)
fun Modifier.size(size: Dp) = record("size", size)
fun Modifier.padding(all: Dp) = record("padding", PaddingValues(all))
fun Modifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp) =
    record("padding", PaddingValues(horizontal, vertical, horizontal, vertical))
fun Modifier.padding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp) =
    record("padding", PaddingValues(start, top, end, bottom))
fun Modifier.navigationBarsPadding() = record("navigationBarsPadding")
