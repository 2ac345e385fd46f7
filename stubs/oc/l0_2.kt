// One obfuscated name that R8 gave classes of two libraries: emoji2's MetadataRepoLoaderCallback
// (h0 is onFailed), and the paywall library's adaptive content composable (F, a static).
package oc

import emoji.MetadataStore

abstract class l0_2 {
    abstract fun onLoaded(store: MetadataStore)

    abstract fun onFailed(error: Throwable)

    fun h0(error: Throwable) = onFailed(error)

    companion object {
        /**
         * Of [alternatives] (composable contents), the first that fits shows, in a box with
         * [modifier]; nothing is measured here, so the first shows.
         */
        @JvmStatic
        fun F(scope: Any?, modifier: c1.r_2, alternatives: List<*>, composer: q0.r_2, changed: Int) {
            androidx.compose.foundation.layout.Box(modifier) { (alternatives.firstOrNull() as y0.c_2?)?.invoke(composer, 0) }
        }
    }
}
