/*
 * Ignores its argument; kind 0 returns a new HolderDisposable for owner, any other kind runs
 * owner.onAttached only while observer.dispatchOnDraw is true, then returns Unit.
 */
package app.core

import app.effects.HolderDisposable
import kotlin.jvm.internal.Lambda

class ActionLambda(
    val owner: app.core.ViewStateHolder,
    val kind: Int,
) : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> HolderDisposable(owner, 4)
        else -> {
            with(owner) {
                if (observer.dispatchOnDraw) {
                    onAttached()
                }
            }
            Unit
        }
    }

}
