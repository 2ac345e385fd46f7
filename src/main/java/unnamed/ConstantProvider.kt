package unnamed

import android.app.PendingIntent
import android.os.Build

/** Lazily given constants; kind 17: the share chooser's PendingIntent must be mutable from Android 12 on so the chooser can add the chosen app. */
class ConstantProvider(private val kind: Int) : () -> Any {
    override fun invoke(): Any = if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0
}
