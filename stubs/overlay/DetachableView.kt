// A view an overlay holds (the task that detaches it reads [view]), and the steps that build
// overlays, under the names the code uses.
package overlay

interface DetachableView {
    val view: android.view.View
}

/** A step run to build overlays, and what runs a block in a named trace section. */
interface OverlayStep : Runnable

fun interface ContentHolder {
    fun traceSection(name: String, block: Runnable)
}
