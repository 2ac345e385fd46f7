// Stand-in for Compose's content transitions: how new content enters and old content leaves.
package androidx.compose.animation

import androidx.compose.animation.core.AnimationSpec

data class EnterTransition(val fade: AnimationSpec<Float>)

data class ExitTransition(val fade: AnimationSpec<Float>)

fun fadeIn(animationSpec: AnimationSpec<Float>) = EnterTransition(animationSpec)

fun fadeOut(animationSpec: AnimationSpec<Float>) = ExitTransition(animationSpec)

data class ContentTransform(val targetContentEnter: EnterTransition, val initialContentExit: ExitTransition)

interface AnimatedContentTransitionScope<S>
