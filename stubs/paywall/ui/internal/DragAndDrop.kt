// Compose's drag and drop start under the obfuscated names the compiled code uses in this package:
// the Compose host view, and [j0_2.a], which starts a platform drag from it with a shadow.
package paywall.ui.internal

import android.content.ClipData
import android.view.View

open class y_2(context: android.content.Context) : View(context)

object j0_2 {
    @JvmField
    val a = Starter()

    class Starter {
        /** Starts a drag of [data] (none when null) from [view], drawn by [shadow]. */
        fun a(view: View, data: Any?, shadow: View.DragShadowBuilder): Boolean =
            view.startDragAndDrop(data as ClipData?, shadow, null, 0)
    }
}
