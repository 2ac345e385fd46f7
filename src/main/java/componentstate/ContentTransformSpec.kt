/*
 * Supplies one shared transition for animated content, in which the new content fades in over 220
 * ms with no delay while the old content fades out over 220 ms.
 */
package componentstate

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import kotlin.jvm.internal.Lambda

class ContentTransformSpec(arity: Int) : Lambda<ContentTransform>(arity),
    Function1<AnimatedContentTransitionScope<*>, ContentTransform> {

    /**
     * The scope is never read, so every transition gets the same spec.
     */
    override fun invoke(receiver: AnimatedContentTransitionScope<*>): ContentTransform {
        val enter = fadeIn(tween(220, 0))
        val exit = fadeOut(tween(220))
        return ContentTransform(enter, exit)
    }

    companion object {
        @JvmField
        val instance = ContentTransformSpec(1)
    }
}
