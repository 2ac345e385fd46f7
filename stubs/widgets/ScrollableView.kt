// A view that scrolls, as amazon.billing.DispatchReference 19, 20 and 22 call it; no caller
// settles which view.
package widgets

interface ScrollableView {
    fun canScrollHorizontally(direction: Int): Boolean

    fun canScrollVertically(direction: Int): Boolean

    fun setScrollingEnabled(enabled: Boolean)
}
