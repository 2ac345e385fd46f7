// Stand-in for emoji2's FontRequestEmojiCompatConfig and its metadata loader: the emoji font is
// asked of the provider through Android's FontsContract. The loading itself is ads/TaskRunner.kt's
// last body; a (load) keeps the callback and runs that body on the executor (f) set for it.
package emojiload

import android.content.Context
import android.provider.FontsContract
import android.provider.FontRequest
import java.util.concurrent.Executor

class FontRequestConfig(@JvmField val a: FontRequestLoader)

class FontRequestLoader(@JvmField val context: Context, private val authority: String, private val packageName: String) {
    @JvmField val lock = Any()
    @JvmField var callback: oc.l0_2? = null
    @JvmField var f: Executor? = null

    /** The lock under its obfuscated name. */
    val d: Any get() = lock

    /** Load: keeps [callback] for the font that the loading body fetches, and runs that body on [f]. */
    fun a(callback: oc.l0_2) {
        synchronized(lock) { this.callback = callback }
        f?.execute(ads.TaskRunner(this, 29))
    }

    fun fetchFont(): FontsContract.FontInfo {
        val result = FontsContract.fetchFonts(context, null, FontRequest(authority, packageName, "emojicompat-emoji-font"))
        if (result.statusCode != FontsContract.FontFamilyResult.STATUS_OK) throw RuntimeException("fetchFonts failed (${result.statusCode})")
        return result.fonts.firstOrNull() ?: throw RuntimeException("fetchFonts failed (empty result)")
    }

    fun cleanUp() {
        synchronized(lock) { callback = null }
    }
}
