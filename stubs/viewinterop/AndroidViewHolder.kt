// Compose's holder of an Android view in a composition, under the name the code uses: the view it
// holds and whether it is being drawn.
package viewinterop

import android.content.Context
import android.view.View
import android.view.ViewGroup

abstract class AndroidViewHolder(context: Context) : ViewGroup(context) {
    abstract val view: View
    var isDrawing = false
}
