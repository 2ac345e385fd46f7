// Compose's animation run under the obfuscated names the compiled code uses: an animation ([g_2]:
// its converter [c] and target [g]), the scope of one run ([j]: its value state [e] and velocity
// [f]), a vector of one float ([m_2]), and what cancelling a run does ([t0_2]).
package t

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

interface g_2<T, V : AnimationVector> {
    fun c(): Any?
    fun g(): T
}

class m_2(@JvmField val a: Float) : AnimationVector()

class j(
    initialValue: Any?, @JvmField val typeConverter: Any?, @JvmField var f: AnimationVector, @JvmField var lastFrameTimeNanos: Long,
    @JvmField val targetValue: Any?, @JvmField val startTimeNanos: Long, @JvmField val onCancel: () -> Unit,
) {
    @JvmField
    val e: MutableState<Any?> = mutableStateOf(initialValue)

    var isRunning = true
}

/** Cancelling marks the animation's state as no longer running (kind 0). */
class t0_2(@JvmField val state: AnimationState<*, *>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        state.isRunning = false
    }
}
