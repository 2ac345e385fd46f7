package paywall.ui.internal

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/** Two-argument composable body that only skips the rest of its group when the composer allows it. */
class ComposableLambda2(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    /**
     * Bit 0 of the change mask is passed on, and a low two-bit value of 2 marks the arguments as
     * unchanged; S runs only when P answers false.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        if (!composer.P(changed and 1, (changed and 3) != 2)) {
            composer.S()
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableLambda2(2)
    }
}
