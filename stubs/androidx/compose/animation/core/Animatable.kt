// Stand-in for Compose's Animatable: a value that animations move to their target. Nothing is
// drawn, so an animation settles at its target at once; readers of the value are composed again.
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The values an animation works on, as vectors. */
abstract class AnimationVector

class AnimationVector1D(val value: Float) : AnimationVector()

/** Converts a value to the vector an animation works on and back. */
interface TwoWayConverter<T, V : AnimationVector>

/** Where an animation is: [b] holds its current value. */
class AnimationState<T, V : AnimationVector>(initialValue: T) {
    @JvmField
    val b: MutableState<Any?> = mutableStateOf(initialValue)

    @Suppress("UNCHECKED_CAST")
    val value: T get() = b.value as T

    var isRunning = false
}

class Animatable<T, V : AnimationVector>(initialValue: T, typeConverter: Any?, visibilityThreshold: Any?) {
    /** Animatable(initialValue, typeConverter, visibilityThreshold), as compiled code builds it. */
    constructor(initialValue: T, typeConverter: Any?, visibilityThreshold: Any?, defaults: Int) :
        this(initialValue, typeConverter, visibilityThreshold)

    /** The current value (internalState). */
    @JvmField
    val c = AnimationState<T, V>(initialValue)

    /** The value the last animation went to. */
    @JvmField
    val e = Target(initialValue)

    class Target(@JvmField var current: Any?) {
        fun getValue() = current
    }

    val value: T get() = c.value

    @Suppress("UNCHECKED_CAST")
    val targetValue: T get() = e.current as T

    /** The current value, as compiled code reads it. */
    fun d(): Any? = c.b.value

    fun snapTo(targetValue: T) {
        e.current = targetValue
        c.b.value = targetValue
    }

    /** Moves to [targetValue]; the stand-in settles there at once. */
    suspend fun animateTo(targetValue: T, animationSpec: AnimationSpec<T>? = null) = snapTo(targetValue)

    companion object {
        /** animateTo as compiled: settles [animatable] at [targetValue] without suspending. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun c(animatable: Animatable<*, *>, targetValue: Any?, spec: Any?, velocity: Any?, continuation: Any?, defaults: Int): Any? {
            (animatable as Animatable<Any?, *>).snapTo(targetValue)
            return Unit
        }
    }
}

fun Animatable(initialValue: Float) = Animatable<Float, AnimationVector1D>(initialValue, null, null)
