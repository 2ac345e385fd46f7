// An infinite transition's frame callback under the name the code uses (kind 12): each frame
// takes the duration scale of the running coroutine's context. No frame comes in the stand-in.
package pending

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class FrameUpdate(
    @JvmField val state: Any?, @JvmField val transition: Any?, @JvmField val durationScale: Ref.FloatRef,
    @JvmField val scope: CoroutineScope, @JvmField val kind: Int,
) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? {
        durationScale.element = t.e_2.m(scope.coroutineContext)
        return Unit
    }
}
