// Stand-in for the paywall library's column of a vertical stack and its size modifier: a size
// that fills takes the whole axis, a number of dp fixes it, "fit" wraps the content; the
// alignment within is recorded.
package app.ui.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.record
import androidx.compose.ui.unit.Dp
import app.paywall.properties.Fill
import app.paywall.properties.VerticalDimension
import app.ui.components.horizontalAlignmentOf
import app.ui.stack.VerticalStackScope
import styles.Size

fun Modifier.applySize(size: Size, horizontalAlignment: Alignment.Horizontal? = null, verticalAlignment: Alignment.Vertical? = null): Modifier {
    fun Modifier.axis(name: String, value: String) = when {
        value == Fill -> record("fillMax" + name.replaceFirstChar(Char::uppercase))
        value.toFloatOrNull() != null -> record(name, Dp(value.toFloat()))
        else -> this
    }
    return axis("width", size.width).axis("height", size.height)
        .let { if (horizontalAlignment != null) it.record("wrapContentWidth", horizontalAlignment) else it }
        .let { if (verticalAlignment != null) it.record("wrapContentHeight", verticalAlignment) else it }
}

fun VerticalStack(size: Size, dimension: VerticalDimension, spacing: Float, modifier: Modifier, content: (Any?) -> Any?) {
    val scope = VerticalStackScope()
    content(scope)
    Column(modifier, Arrangement.spacedBy(Dp(spacing)), horizontalAlignmentOf(dimension.alignment)) { scope.content() }
}
