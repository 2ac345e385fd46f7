// Stand-in for Compose's content transitions: how new content enters and old content leaves. The
// stand-in settles transitions at once, so they are only recorded.
package androidx.compose.animation

import androidx.compose.animation.core.AnimationSpec

/** An entering transition: a fade with its spec, or another change such as an expansion. */
data class EnterTransition(val fade: AnimationSpec<Float>?, val change: String? = null)

data class ExitTransition(val fade: AnimationSpec<Float>?, val change: String? = null)

fun fadeIn(animationSpec: AnimationSpec<Float>) = EnterTransition(animationSpec)

fun fadeOut(animationSpec: AnimationSpec<Float>) = ExitTransition(animationSpec)

data class ContentTransform(val targetContentEnter: EnterTransition, val initialContentExit: ExitTransition)

/** What a content transform is chosen from: the state shown and the one coming. */
interface AnimatedContentTransitionScope<S> {
    fun fromState(): S
    fun toState(): S
}
