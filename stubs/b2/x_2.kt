// Compose's LayoutModifierNode under the obfuscated name the compiled code uses: [g] measures the
// node's content with the packed constraints.
package b2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope

interface x_2 {
    fun g(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult
}
