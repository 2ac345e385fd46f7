// One obfuscated name that R8 gave classes of two libraries: emoji2's MetadataRepoLoaderCallback
// (h0 is onFailed), and the paywall library's adaptive content composable (F, a static) and its
// choice of a package's text by intro-offer eligibility (f0).
package oc

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import emoji.MetadataStore

abstract class l0_2 {
    abstract fun onLoaded(store: MetadataStore)

    abstract fun onFailed(error: Throwable)

    fun h0(error: Throwable) = onFailed(error)

    companion object {
        /** The text for [eligibility]: [none]'s when ineligible, else the one for one or several offers, falling back to fewer. */
        @JvmStatic
        fun f0(eligibility: app.template.IntroEligibility, none: String?, one: String?, several: String?): String = when (eligibility) {
            app.template.IntroEligibility.INELIGIBLE -> none
            app.template.IntroEligibility.SINGLE_OFFER_ELIGIBLE -> one ?: none
            app.template.IntroEligibility.MULTIPLE_OFFERS_ELIGIBLE -> several ?: one ?: none
        }.orEmpty()

        /** A package's offer text in a legacy template (its body is not in the first commit): nothing. */
        @JvmStatic
        fun S(pkg: hf.PackageInfo, colors: app.template.TemplateColors, composer: Composer, changed: Int) = Unit

        /** The text of [f0] for [eligibility], in [color], [style] and [weight]. */
        @JvmStatic
        fun J(
            none: String?, one: String?, several: String?, eligibility: app.template.IntroEligibility, color: Long,
            style: androidx.compose.ui.text.TextStyle?, weight: androidx.compose.ui.text.font.FontWeight?,
            align: androidx.compose.ui.text.style.TextAlign?, allowLinks: Boolean, modifier: Modifier, composer: Composer, changed: Int, defaults: Int,
        ) = app.dispatch2.a3_2.b(f0(eligibility, none, one, several), modifier, color, 0L, weight, 0L, align, 0L, 0, true, 0, 0, null, style, composer, 0, 0, 0)

        /**
         * Of [alternatives] (composable contents), the first that fits shows, in a box with
         * [modifier]; nothing is measured here, so the first shows.
         */
        @JvmStatic
        fun F(scope: Any?, modifier: Modifier, alternatives: List<*>, composer: Composer, changed: Int) {
            androidx.compose.foundation.layout.Box(modifier) { (alternatives.firstOrNull() as y0.c_2?)?.invoke(composer, 0) }
        }
    }
}
