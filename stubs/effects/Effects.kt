// Compose effect pieces under the names the code uses in this package: what disposing a
// transition's effects undoes (6: the host's entry, 7: a child node, 8: a deferred animation, 9: an
// animation entry), and a holder of interactions that drags are emitted to.
package effects

import androidx.compose.runtime.DisposableEffectResult

class DisposeAction(val kind: Int, val first: Any?, val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            6 -> (first as transition.TransitionHost).entries.remove(second)
            7 -> (first as transition.TransitionNode).childNodes.remove(second)
            8 -> (first as transition.TransitionNode).deferredAnimations.remove(second)
            9 -> (first as transition.TransitionNode).animationEntries.remove(second)
        }
    }
}

class InteractionHolder {
    val interactions = kotlinx.coroutines.flow.MutableSharedFlow<Any?>(extraBufferCapacity = 16)
}

/** Imported by a merged lambda whose body reads nothing of it. */
interface ColorFilter
