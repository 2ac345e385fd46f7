// Stand-in for androidx.fragment's special effects controller (it sits in app.core2): the fragment
// animations it runs until each reports its end.
package app.core2

class SpecialEffectsController {
    @JvmField val running = LinkedHashSet<x4.AnimationEffect>()

    /** [animation] ended: its effect is complete. */
    fun c(animation: x4.AnimationEffect) {
        running.remove(animation)
    }
}
