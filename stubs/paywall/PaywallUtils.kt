// Stand-in for statics of the paywall library under this holder: the binding of a web view
// component's page to its web view, a component's border, a vertical alignment as Compose's, and
// the override of a component that applies (the paywall's resolution of the overrides whose
// conditions hold).
package paywall

import android.webkit.WebView
import webview.WebViewConfig

object PaywallUtils {
    @JvmStatic
    fun bind(webView: WebView, config: WebViewConfig?) {
        config?.let { webView.loadUrl(it.url) }
    }

    @JvmStatic
    fun border(modifier: androidx.compose.ui.Modifier, border: app.properties.BorderStyle, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier =
        modifier.then(androidx.compose.foundation.BorderModifierNodeElement(androidx.compose.ui.unit.Dp(border.width), j1.o0_2(border.color.light.value.toLong()), shape))

    @JvmStatic
    fun toAlignment(alignment: app.paywall.properties.VerticalAlignment) = app.ui.components.verticalAlignmentOf(alignment)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun resolveOverride(
        overrides: List<Any?>, screen: overrides.ScreenCondition, eligibility: Any?, mode: overrides.ConditionMode, info: app.checkout2.CheckoutInfo,
    ): app.billing2.PresentedPartial? = resolution.Lists.resolvePresented(
        overrides as List<overrides.PresentedOverride>, screen, eligibility as app.paywall5.Eligibility, mode,
        variables.VariableContext(info.packageId, info.customVariables.orEmpty()),
    )
}
