// Compose's drag shadow under the obfuscated name the compiled code uses: the shadow has the
// packed [size] (float bits of width high, height low) and is drawn by [onDraw]; nothing is drawn
// here.
package f1

import android.graphics.Canvas
import android.graphics.Point
import android.view.View

class b_2(@JvmField val density: androidx.compose.ui.unit.Density, @JvmField val size: Long, @JvmField val onDraw: (Any?) -> Any?) :
    View.DragShadowBuilder() {
    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        outShadowSize.set(Math.round(i1.e_2.d(size)), Math.round(i1.e_2.b(size)))
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2)
    }

    override fun onDrawShadow(canvas: Canvas) = Unit
}
