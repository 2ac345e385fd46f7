// Stand-in for Compose's animation specs: how long an animation runs, after what delay, along
// what easing.
package androidx.compose.animation.core

interface AnimationSpec<T>

/** How far an animation is at a fraction of its time. */
fun interface Easing {
    fun transform(fraction: Float): Float
}

val LinearEasing = Easing { it }

/** Material's standard easing; the stand-in settles animations at once, so only its name matters. */
val FastOutSlowInEasing = Easing { it }

data class TweenSpec<T>(val durationMillis: Int, val delay: Int, val easing: Easing = FastOutSlowInEasing) : AnimationSpec<T> {
    /** TweenSpec(durationMillis, delay, easing), as compiled code builds it. */
    constructor(durationMillis: Int, delay: Int, easing: Any?) : this(durationMillis, delay, easing as? Easing ?: FastOutSlowInEasing)
}

fun <T> tween(durationMillis: Int, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing): TweenSpec<T> =
    TweenSpec(durationMillis, delayMillis, easing)
