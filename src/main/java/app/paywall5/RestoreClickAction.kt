/*
 * Click handler bound to a PaywallViewModel. Variant 0 and any value other than 1 call d with the
 * BUTTON kind, restore_button and restore_purchases, then call o(). Variant 1 calls p(null) only
 * when t() returns false.
 */
package app.paywall5

import kotlin.jvm.internal.Lambda

class RestoreClickAction(@JvmField val viewModel: app.paywall.PaywallViewModel, @JvmField val variant: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val kind = analytics.ButtonType.BUTTON
                val viewModel = this.viewModel
                viewModel.d(kind, "restore_button", "restore_purchases", null)
                viewModel.o()
                return Unit
            }
            1 -> {
                val viewModel = this.viewModel
                // When t() returns true, variant 1 does nothing.
                if (!viewModel.t()) {
                    viewModel.p(null)
                }
                return Unit
            }
            else -> {
                val kind = analytics.ButtonType.BUTTON
                val viewModel = this.viewModel
                viewModel.d(kind, "restore_button", "restore_purchases", null)
                viewModel.o()
                return Unit
            }
        }
    }
}
