// Stand-in for Compose's animation specs: how long an animation runs and after what delay.
package androidx.compose.animation.core

interface AnimationSpec<T>

data class TweenSpec<T>(val durationMillis: Int, val delay: Int) : AnimationSpec<T>

fun <T> tween(durationMillis: Int, delayMillis: Int = 0): TweenSpec<T> = TweenSpec(durationMillis, delayMillis)
