// androidx.lifecycle's repeatOnLifecycle block under the name the merged lambdas use.
package blocks

import kotlinx.coroutines.CoroutineScope

typealias LaunchBlock = suspend CoroutineScope.() -> Unit

/**
 * A suspend block under the name the code uses. Kind 10 is the scroll that brings requested content
 * into view (ContentInViewNode); the stand-in has nothing laid out on a screen to scroll, so it ends
 * at once. Kind 8's body is not settled by its caller.
 */
class ScopedBlock(
    @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, completion: Any?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? = Unit
}
