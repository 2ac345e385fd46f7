// Compose's Android view as the autofill manager of ConfigurableHelper kind 15 takes it.
package platform

import android.content.Context
import android.view.View

open class HostView(context: Context) : View(context)
