// Compose's transition internals under the names the code uses in this package: a transition's
// states, the host of running transitions, a transition node with its children and animations,
// specs (a finite spec; the default spring), and a disposable that undoes nothing.
package transition

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class StateTransition(private val initial: Any?, private val target: Any?) {
    fun initialState() = initial
    fun targetState() = target
}

class TransitionEntry
class AnimationEntry
class DeferredAnimation

class TransitionHost {
    val entries = ArrayList<Any?>()
    val active: MutableState<Any?> = mutableStateOf(false)
}

class TransitionNode {
    val childNodes = ArrayList<Any?>()
    val animationEntries = ArrayList<Any?>()
    val deferredAnimations = ArrayList<Any?>()
}

/** An animation spec that ends. */
interface FiniteSpec : androidx.compose.animation.core.AnimationSpec<Any?>

/** A spring: its damping ratio, stiffness and visibility threshold. */
data class SpringSpec(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: Any?) : FiniteSpec

object AnimationSpecs {
    /** spring() with its defaults (damping 1, stiffness 1500); [defaults] marks the arguments left out. */
    @JvmStatic
    fun springDefault(defaults: Int, visibilityThreshold: Any?) = SpringSpec(1f, 1500f, visibilityThreshold)
}

class NoOpDisposable : DisposableEffectResult {
    override fun dispose() = Unit
}
