/*
 * A zero-argument function that, when invoked, calls parent's onUserCancelled callback if one is
 * set, whatever the variant value.
 */
package app.purchases.callbacks

import kotlin.jvm.internal.Lambda

class ListenerCallInvoker(@JvmField val parent: Value, @JvmField val variant: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> parent.onUserCancelled?.invoke()
            else -> parent.onUserCancelled?.invoke()
        }
    }
}
