// Stand-in for the paywall library's Customer Center screen transitions: primary ones for moving
// forward in the back stack (the new screen slides in from the end), secondary ones for going back.
package navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween

object NavigationAnimations {
    @JvmField
    val primaryEnter = EnterTransition(tween(300), "slide in from end")

    @JvmField
    val primaryExit = ExitTransition(tween(300), "slide out to start")

    @JvmField
    val secondaryEnter = EnterTransition(tween(300), "slide in from start")

    @JvmField
    val secondaryExit = ExitTransition(tween(300), "slide out to end")
}
