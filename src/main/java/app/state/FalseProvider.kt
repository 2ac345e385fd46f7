/*
 * The shared FALSE_PROVIDER instance is built with arity 0, matching its no-argument invoke.
 */
package app.state

import kotlin.jvm.internal.Lambda

/**
 * Function that always returns false.
 */
class FalseProvider(arity: Int) : Lambda<Boolean>(arity), Function0<Boolean> {
    override fun invoke(): Boolean = false

    companion object {
        @JvmField
        val FALSE_PROVIDER = FalseProvider(0)
    }
}
