// Stand-in for Compose's rounded corner shape.
package androidx.compose.foundation.shape

import android.graphics.Path
import android.graphics.RectF
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Dp

data class RoundedCornerShape(val size: Dp) : Shape {
    override fun a(size: Long, layoutDirection: LayoutDirection, density: Density): j1.e0_2 {
        val path = j1.i_2.a()
        val radius = with(density) { this@RoundedCornerShape.size.toPx() }
        path.a.addRoundRect(RectF(0f, 0f, i1.e_2.d(size), i1.e_2.b(size)), radius, radius, Path.Direction.CW)
        return j1.b0_2(path)
    }
}
