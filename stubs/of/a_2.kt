// One holder name that R8 gave statics of several libraries: the purchases SDK core's offering
// helpers, and Compose's scroll state and vertical scroll as the paywall's composables call them;
// the paywall library's cached back icon (a) and a legacy template's composable (j: no caller
// settles what it shows).
package of

import androidx.compose.runtime.cache

object a_2 {
    /** The offering as presented for a placement: its packages record the placement's offering. */
    @JvmStatic
    fun M(offering: purchases.Offering, placementId: String, targeting: Any?): purchases.Offering = offering

    /** Compose's rememberScrollState(): a scroll state kept by the composer, at 0. */
    @JvmStatic
    fun E(composer: androidx.compose.runtime.Composer): u.k1_2 = composer.cache(false) { u.k1_2(0) }

    /** Compose's Modifier.verticalScroll(state): the element is recorded. */
    @JvmStatic
    fun L(modifier: androidx.compose.ui.Modifier, state: u.k1_2): androidx.compose.ui.Modifier = modifier.then(VerticalScroll(state))

    /** The cached AutoMirrored.Filled.ArrowBack icon, built on first use. */
    @JvmField
    var a: p1.f? = null

    @JvmStatic
    fun j(configuration: app.template.TemplateConfiguration, composer: androidx.compose.runtime.Composer, changed: Int) = Unit
}

/** A vertical scroll by [state], as a modifier records it. */
data class VerticalScroll(val state: u.k1_2) : androidx.compose.ui.Modifier.Element
