// Stand-in for emoji2's DefaultEmojiCompatConfig under its obfuscated name: the config of the
// system's emoji font provider, or null when the device has none (as under Robolectric).
package oc

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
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
}
