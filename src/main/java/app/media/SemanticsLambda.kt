/*
 * Packs several single-argument functions into one class selected by kind, and the companion holds
 * shared instances for kinds 0 through 5. Kind 0 passes its Modifier receiver, with 1.2f and
 * false, to a_2.d. Kinds 1 to 5 only check the receiver type. Kind 6 and every other value ignore
 * the receiver and build a new value starting from o_2.a.
 */
package app.media

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.theme.Spacing
import c1.d_2
import c1.o_2
import kotlin.jvm.internal.Lambda

class SemanticsLambda(
    arity: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        return when (kind) {
            // The cast throws for a null or non-Modifier receiver.
            0 -> a_2.d(receiver as Modifier, 1.2f, false)
            // These kinds only cast receiver to SemanticsPropertyReceiver, which throws on any other type, and return
            // Unit.
            1, 2, 3, 4, 5 -> { receiver as SemanticsPropertyReceiver; Unit }
            6 -> b_2.a.a(o_2.a, d_2.e)
            else -> {
                val modifier = o_2.a
                val alignment = b_2.a.a(modifier, d_2.h)
                // Spacing.cornerRadius fills the first two arguments of f0.g_2.b and zero fills
                // the last two.
                val padding = Spacing.cornerRadius
                val zero = 0f
                xk.i_2.s(alignment, f0.g_2.b(padding, padding, zero, zero))
            }
        }
    }

    companion object {
        @JvmField
        val ASPECT_RATIO = SemanticsLambda(1, 0)

        @JvmField
        val SEMANTICS = SemanticsLambda(1, 1)

        @JvmField
        val CLEAR_AND_SET_SEMANTICS = SemanticsLambda(1, 2)

        @JvmField
        val SEMANTICS_3 = SemanticsLambda(1, 3)

        @JvmField
        val SEMANTICS_4 = SemanticsLambda(1, 4)

        @JvmField
        val SEMANTICS_5 = SemanticsLambda(1, 5)
    }
}
