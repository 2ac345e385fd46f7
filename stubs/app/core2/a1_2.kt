// Stand-in for androidx.fragment's special effects controller under its obfuscated name (it sits
// in app.core2): the fragment animations it runs until each reports its end.
package app.core2

class a1_2 {
    @JvmField val running = LinkedHashSet<x4.f>()

    /** [animation] ended: its effect is complete. */
    fun c(animation: x4.f) {
        running.remove(animation)
    }
}
