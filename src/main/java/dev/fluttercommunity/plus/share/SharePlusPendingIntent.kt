package dev.fluttercommunity.plus.share

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/** Told by the share chooser which app the user picked; the share's answer to Dart is that app's component. */
class SharePlusPendingIntent : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        result = (intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT))?.flattenToString() ?: ""
    }

    companion object {
        /** The chosen app of the last share, "" when none was reported. */
        @JvmStatic
        var result = ""
    }
}
