/*
 * A two-argument lambda whose variant picks the body. Variant 0 casts the first argument to
 * Modifier and passes it to a_2.e with an ActionLambda(1), which runs the stored action only when
 * it is not null. Any other variant is a composable slot that emits an icon button with outlined
 * colors.
 */
package app.ui.compose

import kotlin.jvm.internal.Lambda
import app.dispatch2.MaterialButton
import runtime.Composer
import ui.Modifier
import app.paywall5.ButtonColors

class ContentSlotLambda : Lambda<Any?>, (Any?, Any?) -> Any? {
    @JvmField
    val variant: Int

    @JvmField
    val action: (() -> Any?)?

    constructor(variant: Int, action: (() -> Any?)?) : super(2) {
        this.variant = variant
        this.action = action
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.variant) {
            0 -> {
                val modifier = p1 as Modifier
                return androidx.compose.foundation.a_2.e(modifier, false, null, ActionLambda(1, this.action), 7)
            }
            else -> {
                val composer = p1 as Composer
                // The button is skipped only when the low two bits of p2 equal 2 and the composer
                // allows skipping. Unit is returned either way.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = ButtonColors.outlinedColors
                    MaterialButton.iconButton(this.action, null, false, null, null, null, icon, composer, 805306368, 510)
                }
                return Unit
            }
        }
    }
}
