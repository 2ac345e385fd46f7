// Compose's layout modifier under the names the code uses in this package: it measures its content
// with the packed constraints and answers intrinsic measurements; and the scaling of a size.
package z1

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope

interface LayoutModifier {
    fun measure(measureScope: MeasureScope, measurable: Measurable, l: Long): MeasureResult
    fun minIntrinsicWidth(intrinsicScope: b2.IntrinsicMeasureScope, measurable: Measurable, i: Int): Int = measurable.minIntrinsicWidth(i)
    fun minIntrinsicHeight(intrinsicScope: b2.IntrinsicMeasureScope, measurable: Measurable, i: Int): Int = measurable.minIntrinsicHeight(i)
    fun maxIntrinsicWidth(intrinsicScope: b2.IntrinsicMeasureScope, measurable: Measurable, i: Int): Int = measurable.maxIntrinsicWidth(i)
    fun maxIntrinsicHeight(intrinsicScope: b2.IntrinsicMeasureScope, measurable: Measurable, i: Int): Int = measurable.maxIntrinsicHeight(i)
}

object ScaleFactors {
    @JvmStatic
    fun scale(size: Long, scaleFactor: Long) = d1_2.k(size, scaleFactor)
}
