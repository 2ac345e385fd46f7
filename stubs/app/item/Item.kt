// Stand-in for the paywall library's item composables as the compiled code calls them: a
// container that lays its content out in a column, and a panel that stacks it in a box.
package app.item

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column

object Item {
    @JvmStatic
    fun Container(host: app.model.ItemModel, content: y0.c_2, composer: q0.r_2, changed: Int) = Column { content.invoke(composer, 0) }

    @JvmStatic
    fun Panel(host: app.model.ItemModel, content: y0.c_2, composer: q0.r_2, changed: Int) = Box { content.invoke(composer, 0) }
}
