// Compose's Android host view under the names the code uses in this package, as the posted tasks
// read it: a pending hover exit and the event it sends, the measure-and-layout pass and the
// semantics tree's root, and the tracker that checks the semantics tree for changes.
package compose

import android.view.MotionEvent

interface ComposeHostView {
    var hoverExitPending: Boolean
    val lastHoverEvent: MotionEvent?
    fun sendMotionEvent(event: MotionEvent)
}

interface OwnerView {
    fun measureAndLayout(sendPointerUpdate: Boolean)
    val semanticsOwner: SemanticsOwner

    fun interface SemanticsOwner {
        fun rootNode(): Any?
    }
}

interface SemanticsTracker {
    val view: OwnerView
    var checkScheduled: Boolean
    fun checkForSemanticsChanges()
}
