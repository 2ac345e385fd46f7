// Compose layout functions under the obfuscated holder the compiled code calls: a size scaled by
// packed scale factors, and Layout(modifier, content, measurePolicy), which emits a layout node
// holding what its content emits.
package z1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Node
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object d1_2 {
    /** The packed [size] times the packed [scaleFactor] (each as float bits, x or width high). */
    @JvmStatic
    fun k(size: Long, scaleFactor: Long): Long {
        val width = i1.e_2.d(size) * i1.e_2.d(scaleFactor)
        val height = i1.e_2.b(size) * i1.e_2.b(scaleFactor)
        return androidx.compose.ui.geometry.Size(width, height).packed
    }

    @JvmStatic
    fun a(modifier: Modifier, content: y0.c_2, measurePolicy: MeasurePolicy, composer: Composer, changed: Int) {
        composer.k { Node("Layout") }
        b2.i_2.f(composer.currentNode(), measurePolicy)
        b2.i_2.c(composer.currentNode(), modifier)
        content.invoke(composer, 0)
        composer.q(true)
    }
}
