// Compose's content draw scope under the obfuscated name the compiled code uses: a draw scope over
// the canvas draw scope [a], whose [b] draws the content that the scope wraps.
package b2

class k0_2(@JvmField val a: l1.b_2, private val content: () -> Unit) :
    l1.d_2(a.size, a.density, a.layoutDirection) {
    fun b(): Unit = content()

    /** The canvas draw scope and drawContent under their readable names. */
    val canvasDrawScope get() = a
    fun drawContent(): Unit = content()
}

typealias ContentHolder = k0_2

/** The scope intrinsic measurements are made in. */
interface IntrinsicMeasureScope : androidx.compose.ui.unit.Density

/** DrawModifierNode: [h] draws in a content draw scope. */
interface n_2 {
    fun h(scope: k0_2)
}
