/*
 * A zero-argument function that, when invoked, calls the UiConfigResult parent's onUserCancelled
 * callback if one is set, for any variant.
 */
package app.purchases.callbacks

import kotlin.jvm.internal.Lambda

class ReleaseCallInvoker(@JvmField val parent: UiConfigResult, @JvmField val variant: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> parent.onUserCancelled?.invoke()
            else -> parent.onUserCancelled?.invoke()
        }
    }
}
