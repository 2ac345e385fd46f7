// Stand-in for Compose's bringIntoView on a node: it asks the scrollable parents to show the
// rectangle. The stand-in lays nothing out on a screen, so no parent has anything to scroll.
package scrolling

import androidx.compose.ui.Modifier
import geometry.Bounds

suspend fun Modifier.Node.bringIntoView(rect: Bounds?) = Unit

/**
 * The node that keeps requested content in view, as its scroll animation reads it: the requests
 * waiting for the scroll ([Requests.resumeAll], [Requests.cancelAll]), whether it is animating or
 * has a scroll pending, and the scrollable it scrolls.
 */
interface ViewportNode {
    val requests: Requests
    var isAnimating: Boolean
    var isPending: Boolean
    val scrollable: Scrollable

    interface Requests {
        fun resumeAll()
        fun cancelAll(cause: Throwable?)
    }

    interface Scrollable {
        suspend fun scroll(priority: androidx.compose.foundation.MutatePriority, block: suspend (Any?) -> Any?)
    }
}

/** Scroll pieces a merged lambda is constructed with or imports; no member of them is read. */
interface DecayEstimator
interface ScrollSettings
interface ScrollAnimator
interface ScrollLogic
interface ScrollScopeHolder
