// Compose's animation core under the obfuscated names the compiled code uses.
package t

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.TwoWayConverter

object e_2 {
    /** Animatable(initialValue) for a float. */
    @JvmStatic
    fun a(initialValue: Float): Animatable<Any?, AnimationVector> = Animatable<Any?, AnimationVector>(initialValue, i1_2.a, null)

    /** tween(durationMillis, delayMillis, easing); [defaults] marks the arguments left out. */
    /**
     * doAnimationFrameWithScale: the frame at [frameTimeNanos]. Animations settle at once, so the
     * scope takes the target, the state follows, and [block] is told.
     */
    @JvmStatic
    fun l(scope: j, frameTimeNanos: Long, durationScale: Float, animation: g_2<*, *>, state: AnimationState<*, *>, block: (Any?) -> Any?) {
        scope.lastFrameTimeNanos = frameTimeNanos
        scope.e.value = animation.g()
        state.b.value = scope.e.value
        scope.isRunning = false
        block(scope)
    }

    /** The coroutine context's animation duration scale: 1, as no MotionDurationScale is set here. */
    @JvmStatic
    fun m(context: kotlin.coroutines.CoroutineContext) = 1f

    @JvmStatic
    fun p(durationMillis: Int, delayMillis: Int, easing: Any?, defaults: Int) =
        TweenSpec<Any?>(if (defaults and 1 != 0) 300 else durationMillis, if (defaults and 2 != 0) 0 else delayMillis, easing)
}

/** Easings: FastOutSlowIn and Linear. */
object z_2 {
    @JvmField
    val d = FastOutSlowInEasing

    @JvmField
    val a = LinearEasing
}

/** The converter of floats. */
object i1_2 {
    @JvmField
    val a: TwoWayConverter<Any?, AnimationVector> = object : TwoWayConverter<Any?, AnimationVector> {}
}
