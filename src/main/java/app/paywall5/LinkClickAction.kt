/*
 * Click handler for a link. It first calls viewModel.d with the BUTTON kind, two fixed strings and
 * the URL text, then passes the context, the URL text and DispatchLambda(context, 10) to kk.b_2.L.
 * Variant 0 uses terms_link and navigate_to_terms, and any other variant uses privacy_link and
 * navigate_to_privacy_policy.
 */
package app.paywall5

import android.content.Context
import app.menu.DispatchLambda
import java.net.URL
import kotlin.jvm.internal.Lambda

class LinkClickAction(
    @JvmField val url: URL,
    @JvmField val viewModel: app.paywall.PaywallViewModel,
    @JvmField val context: Context,
    @JvmField val variant: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val url = this.url
                val value = url.toString()
                val kind = analytics.ButtonType.BUTTON
                viewModel.d(kind, "terms_link", "navigate_to_terms", value)
                val context = this.context
                kk.b_2.L(context, url.toString(), DispatchLambda(context, 10))
                return Unit
            }
            else -> {
                val url = this.url
                val value = url.toString()
                val kind = analytics.ButtonType.BUTTON
                viewModel.d(kind, "privacy_link", "navigate_to_privacy_policy", value)
                val context = this.context
                kk.b_2.L(context, url.toString(), DispatchLambda(context, 10))
                return Unit
            }
        }
    }
}
