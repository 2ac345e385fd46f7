// Stand-in for Compose's InfiniteAnimationPolicy: a coroutine context element that none of the
// stand-in's contexts holds.
package androidx.compose.ui.platform

interface InfiniteAnimationPolicy : kotlin.coroutines.CoroutineContext.Element {
    suspend fun <R> onInfiniteOperation(block: suspend () -> R): R

    companion object Key : kotlin.coroutines.CoroutineContext.Key<InfiniteAnimationPolicy>
}
