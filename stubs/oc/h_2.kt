// One holder name that R8 gave statics of two libraries: emoji2's DefaultEmojiCompatConfig (the
// config of the system's emoji font provider, or null when the device has none, as under
// Robolectric), and the paywall library's spacers (K, L).
package oc

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import emojiload.FontRequestConfig
import emojiload.FontRequestLoader

object h_2 {
    @JvmStatic
    fun S(context: Context): FontRequestConfig? {
        val provider = context.packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
            .map { it.providerInfo }
            .firstOrNull { it != null && (it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0 }
            ?: return null
        return FontRequestConfig(FontRequestLoader(context, provider.authority, provider.packageName))
    }

    /** A spacer that takes the room its row or column leaves. */
    @JvmStatic
    fun K(changed: Int, composer: Composer) = androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier)

    /** Whether the pager scrolls forward: here, whether its page is offset toward the next. */
    @JvmStatic
    fun i0(state: androidx.compose.foundation.pager.PagerState) = state.currentPageOffsetFraction > 0f

    /** The pager's offset from its snapped page, in pixels. */
    @JvmStatic
    fun Y(state: androidx.compose.foundation.pager.PagerState) = state.currentPageOffsetFraction * state.m()

    /** The space under a legacy paywall's footer. */
    @JvmStatic
    fun L(changed: Int, composer: Composer) = androidx.compose.foundation.layout.Spacer(
        androidx.compose.ui.Modifier.height(androidx.compose.ui.unit.Dp(8f)),
    )
}
