// Stand-in for the paywall library's row of a horizontal stack: its items in a row, spaced.
package app.ui.horizontal

import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Modifier
import androidx.compose.ui.record
import androidx.compose.ui.unit.Dp
import app.paywall.properties.HorizontalDimension
import app.ui.components.verticalAlignmentOf
import app.ui.stack.HorizontalStackScope
import styles.Size

fun HorizontalStack(size: Size, dimension: HorizontalDimension, spacing: Float, modifier: Modifier, content: (Any?) -> Any?) {
    val scope = HorizontalStackScope()
    content(scope)
    Row(modifier.record("spacedBy", Dp(spacing)), verticalAlignmentOf(dimension.alignment)) { scope.content() }
}
