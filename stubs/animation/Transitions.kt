// Compose's content transitions under the names the code uses in this package: the scope a
// transform is chosen in, the transform, and its enter and exit parts.
package animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

typealias ContentTransitionScope = androidx.compose.animation.AnimatedContentTransitionScope<Any?>
typealias TransitionSpec = androidx.compose.animation.ContentTransform

object Animations {
    @JvmStatic
    fun enter(transition: EnterTransition) = transition

    @JvmStatic
    fun exit(transition: ExitTransition) = transition
}
