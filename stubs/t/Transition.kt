// Compose's Transition under the obfuscated names the compiled code uses: its current state ([c]),
// its target state ([d]), whether it is seeking ([f]) and [a], which moves it to a new target.
// Transitions settle at once, so the current state follows the target; an animated value of a
// transition ([f1_2.b]) is its target value ([b1_2]).
package t

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class d1_2(initialState: Any?) {
    private val current: MutableState<Any?> = mutableStateOf(initialState)

    @JvmField
    val d: MutableState<Any?> = mutableStateOf(initialState)

    fun c() = current.value
    fun f() = false

    /** animateTo(targetState) */
    fun a(targetState: Any?, composer: Any?, changed: Int) {
        d.value = targetState
        current.value = targetState
    }
}

class b1_2(initialValue: Any?) : State<Any?> {
    private val state = mutableStateOf(initialValue)
    override val value get() = state.value
}

object f1_2 {
    /** animateFloat(initial, target, spec): settled at [targetValue]. */
    @JvmStatic
    fun b(transition: d1_2, initialValue: Float, targetValue: Float, spec: Any?, converter: Any?, composer: Any?, changed: Int) =
        b1_2(targetValue)
}
