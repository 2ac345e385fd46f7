// Compose's Android view as the autofill manager of ConfigurableHelper kind 15 takes it, and as an
// owner of Android views and drag and drop.
package platform

import android.content.Context
import android.view.View

open class HostView(context: Context) : View(context)

/** The Compose host view as an owner: the handler of its Android views and its drag and drop manager. */
interface AndroidViewsHandlerHost {
    val androidViewsHandler: Any?
    val dragAndDropManager: Any?
}
