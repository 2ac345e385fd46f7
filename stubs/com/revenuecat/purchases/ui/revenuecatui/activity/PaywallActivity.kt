// Stand-in for the paywall library's paywall activity: it shows the paywall of the offering its
// arguments name (else the current one) once the offerings are fetched, and closes when there is
// none. Its paywall's dismiss request finishes it (app/lambdas/DispatchLambda.kt 1).
package com.revenuecat.purchases.ui.revenuecatui.activity

import android.os.Bundle
import android.util.Log
import app.paywall.PaywallScreen
import app.paywall.PaywallViewModel
import base.BaseActivity
import java.io.Serializable
import purchases.Purchases

/**
 * What a paywall is presented with: the entitlement it is needed for, the offering, the font
 * provider, whether it shows a close button, the edge-to-edge and dark-mode choices, and the id
 * of the UI configs registered for it.
 */
class PaywallActivityArgs(
    val requiredEntitlementIdentifier: String?,
    val offering: zd.o_2?,
    val fontProvider: Any?,
    val shouldDisplayDismissButton: Boolean,
    val edgeToEdge: Any?,
    val darkMode: Any?,
    val displayedUiConfigId: Int?,
    val mask: Int,
) : Serializable

class PaywallActivity : BaseActivity() {
    var viewModel: PaywallViewModel? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = intent.getSerializableExtra(ARGS) as PaywallActivityArgs?
        Purchases.getOfferings({ error ->
            Log.e("[Purchases]", "Not displaying paywall: ${error.message}")
            finish()
        }) { offerings ->
            val offering = args?.offering?.offeringId?.let(offerings.all::get) ?: offerings.current
            if (offering == null) {
                Log.e("[Purchases]", "Not displaying paywall: no offering to show.")
                finish()
                return@getOfferings
            }
            val model = PaywallViewModel(this, offering, null, app.lambdas.DispatchLambda(this, 1))
            viewModel = model
            setContent { PaywallScreen(model) }
        }
    }

    companion object {
        const val ARGS = "paywall_args"
    }
}
