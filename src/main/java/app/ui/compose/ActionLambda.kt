/*
 * Wraps a no-argument action whose variant picks how it runs. Variants 0 and 1 run the action and
 * return Unit, and only 1 allows a null action. Variant 2 returns the action's result, and any
 * other variant casts that result to Outcome.
 */
package app.ui.compose

import kotlin.jvm.internal.Lambda
import models.Outcome

class ActionLambda : Lambda<Any?>, () -> Any? {
    @JvmField
    val variant: Int

    @JvmField
    val action: (() -> Any?)?

    constructor(variant: Int, action: (() -> Any?)?) : super(0) {
        this.variant = variant
        this.action = action
    }

    override fun invoke(): Any? {
        when (this.variant) {
            0 -> {
                this.action!!.invoke()
                return Unit
            }
            1 -> {
                val action = this.action
                if (action != null) {
                    action.invoke()
                }
                return Unit
            }
            2 -> return this.action!!.invoke()
            else -> return this.action!!.invoke() as Outcome?
        }
    }
}
