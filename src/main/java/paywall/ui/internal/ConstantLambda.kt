package paywall.ui.internal

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.CompositionLocal
import paywall.ui.internal.o0_2
import paywall.ui.internal.AndroidCompositionLocals
import kotlin.jvm.internal.Lambda

/** One-argument lambdas that need nothing captured, selected by [caseId]. */
class ConstantLambda(
    arity: Int,
    @JvmField val caseId: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    /**
     * These instances capture nothing, so one of each is shared by every caller.
     */
    companion object {
        /** Ignores the configuration it gets. */
        @JvmField
        val IGNORE_CONFIGURATION = ConstantLambda(1, 0)

        /** Always answers `true`. */
        @JvmField
        val ALWAYS_TRUE = ConstantLambda(1, 1)

        /** Always answers `false`. */
        @JvmField
        val ALWAYS_FALSE = ConstantLambda(1, 2)

        /** Reads the current context's resources. */
        @JvmField
        val CONTEXT_RESOURCES = ConstantLambda(1, 3)

        /**
         * Passes its argument straight to o0_2.r and returns that result.
         */
        @JvmField
        val DEFAULT_DELEGATE = ConstantLambda(1, 4)
    }

    /**
     * Every case casts its argument first, so an argument of the wrong type throws
     * ClassCastException even where the result ignores it.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> { p1 as Configuration; Unit }
        1 -> { p1 as h1.u_2; true }
        2 -> { p1 as x1.b_2; false }
        3 -> {
            val compositionReference = p1 as Map<CompositionLocal<*>, Any?>
            // The configuration is read as well so that a configuration change is observed.
            q0.z_2.v(compositionReference, AndroidCompositionLocals.a)
            (q0.z_2.v(compositionReference, AndroidCompositionLocals.b) as Context).resources
        }
        else -> o0_2.r(p1)
    }
}
