/*
 * Builds an oval path over the bounds from kk.b_2.l(0L, size), then scales and shifts it with a
 * matrix and wraps it in j1.b0_2. Each call creates a fresh matrix and path, so no state is kept
 * between sizes.
 */
package app.media

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import j1.e0_2

// Oval scaled by [scale], centered horizontally and anchored to the bottom edge
class ScaledOvalOutline(
    @JvmField val scale: Float
) : Shape {
    override fun a(size: Long, layoutDirection: LayoutDirection, density: Density): e0_2 {
        val matrix = Matrix()
        val s = scale
        matrix.preScale(s, s)
        // Take scale 1.2 and i1.e_2.d(size) of 100: the first offset is (120 - 100) / 2 * -1 =
        // -10, half the growth. The second offset takes the full growth, so i1.e_2.b(size) of 50
        // gives -(60 - 50) = -10. Because the offset is added with postTranslate, it applies after
        // the scale.
        matrix.postTranslate((i1.e_2.d(size) * s - i1.e_2.d(size)) / 2.0f * -1.0f, (i1.e_2.b(size) * s - i1.e_2.b(size)) * -1.0f)
        val path = j1.i_2.a()
        val androidPath: Path = path.a
        val bounds = kk.b_2.l(0L, size)
        val direction = j1.f0_2.CounterClockwise
        // The RectF held in path.b is created on first use and is refilled with the bounds each
        // time.
        if (path.b == null) {
            path.b = RectF()
        }
        val rect = path.b!!
        rect.set(bounds.a, bounds.b, bounds.c, bounds.d)
        androidPath.addOval(path.b!!, j1.i_2.b(direction))
        androidPath.transform(matrix)
        return j1.b0_2(path)
    }
}
