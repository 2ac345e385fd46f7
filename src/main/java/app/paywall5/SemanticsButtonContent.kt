/*
 * Three-argument composable content that wraps, for each id in labelIds, one variant-0 and one
 * variant-1 LabelTextLambda through y0.i_2.d. It passes the joined list to oc.l0_2.F together with
 * a ClearAndSetSemanticsElement, with all variant-0 items first and then all variant-1 items. An
 * empty labelIds passes an empty list.
 */
package app.paywall5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

class SemanticsButtonContent(
    @JvmField val labelIds: IntArray,
    @JvmField val modifier: Modifier,
    @JvmField val color: Long,
) : Lambda<Any?>(3), pi.f {

    override fun c(o: Any?, o1: Any?, o2: Any?): Any? {
        val scope = o as z.x0_2
        val composer = o1 as Composer
        var changed = (o2 as Number).toInt()
        // When bits 1 and 2 of changed are both clear, they are filled from composer.f(scope): 4
        // if it returns true, 2 otherwise.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.f(scope)) 4 else 2)
        }
        // The content is built unless bits 0, 1 and 4 read exactly 18 (bits 1 and 4 set, bit 0
        // clear) and composer.B() is true; in that case composer.S() runs.
        if ((changed and 0x13) != 18 || !composer.B()) {
            val element = ClearAndSetSemanticsElement(Modifiers.CLEAR_SEMANTICS)
            // Each loop sits between a composer.Y call with its own key and a composer.q(false)
            // call.
            composer.Y(-1033561293)
            val labelIds = this.labelIds
            val labels = ArrayList<Any?>(labelIds.size)
            for (labelId in labelIds) {
                labels.add(y0.i_2.d(-1943754282, LabelTextLambda(labelId, modifier, color, 0), composer))
            }
            composer.q(false)
            composer.Y(-1033543484)
            val underlinedLabels = ArrayList<Any?>(labelIds.size)
            for (labelId in labelIds) {
                underlinedLabels.add(y0.i_2.d(1301841013, LabelTextLambda(labelId, modifier, color, 1), composer))
            }
            composer.q(false)
            // Only bits 1 to 3 of changed (mask 0xe) are forwarded.
            oc.l0_2.F(scope, element, labels + underlinedLabels, composer, changed and 0xe)
        } else {
            composer.S()
        }
        return Unit
    }
}
