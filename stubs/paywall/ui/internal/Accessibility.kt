// Compose's Android view and accessibility pieces under the names the code uses in this package:
// the key dispatch of the Compose view, which passes keys Compose does not take on to the view;
// the scroll observation of a node (its scroll providers and last values); and the accessibility
// delegate (nodes by virtual id, the hovered and focused nodes, scroll events to send).
package paywall.ui.internal

import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

open class KeyInputHandler(context: android.content.Context) : View(context) {
    /** super.dispatchKeyEvent, as the view's fallback. */
    fun superDispatchKey(event: KeyEvent) = super.dispatchKeyEvent(event)

    companion object {
        @JvmStatic
        fun dispatchKey(handler: KeyInputHandler, event: KeyEvent) = handler.superDispatchKey(event)
    }
}

class SelectionHandles(val nodeId: Int) {
    /** A scroll axis: [valueProvider] gives its current value. */
    class Provider(val valueProvider: () -> Any?)

    var startProvider: Provider? = null
    var endProvider: Provider? = null
    var startValue: Float? = null
    var endValue: Float? = null
}

class SelectionManager(val view: View) {
    class Info(val nodeInfo: AccessibilityNodeInfo)

    private val nodes = HashMap<Int, semantics.HitPathEntry>()
    var hoveredId = Int.MIN_VALUE
    var hoveredInfo: Info? = null
    var focusedId = Int.MIN_VALUE
    var focusedInfo: Info? = null
    val horizontalScrolls = HashMap<Int, Any?>()
    val verticalScrolls = HashMap<Int, Any?>()
    val subtreeChanges = ArrayList<Any?>()

    fun nodeMap(): Map<Int, semantics.HitPathEntry> = nodes
    fun virtualIdFor(id: Int) = id
    fun boundsOf(entry: semantics.HitPathEntry) = entry.bounds
    fun sendSubtreeChange(layoutNode: Any?) {
        subtreeChanges.add(layoutNode)
    }
}
