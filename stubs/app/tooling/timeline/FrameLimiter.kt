// Compose's frame clock under the name the code uses: whether it sleeps, and what it is told about
// frame callbacks being present.
package app.tooling.timeline

class FrameLimiter {
    var isSleeping = false
    var hasFrameCallbacks = false
        private set

    fun onHasFrameCallbacks(present: Boolean) {
        hasFrameCallbacks = present
    }
}
