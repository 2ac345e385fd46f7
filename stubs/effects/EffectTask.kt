// The paywall library's effect that stores a coupon field's input, launched with the field's
// target and node: it runs the store block.
package effects

import kotlinx.coroutines.CoroutineScope

class EffectTask(
    @JvmField val input: Any?,
    @JvmField val node: layout.NodeHandle,
    @JvmField val store: () -> Unit,
    @JvmField val completion: Any?,
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) = store()
}
