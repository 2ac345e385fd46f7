// Stand-in for Compose's draw scope: what a drawing block is given. Nothing is drawn; what is asked
// for is kept, in order, so a block can be run and its requests looked at.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density

class DrawScope(val size: Size, override val density: Float) : Density {
    val requests = ArrayList<Pair<String, List<Any?>>>()

    fun drawRect(color: Color, size: Size = this.size) {
        requests.add("drawRect" to listOf(color, size))
    }
}
