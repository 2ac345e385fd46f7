// Stand-in for androidx.core's NotificationCompat and NotificationManagerCompat: hands on to
// Android's Notification.Builder and NotificationManager, creating the builder's channel first.
package androidx.core.app

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context

object NotificationCompat {
    class Builder(context: Context, channelId: String) {
        private val builder = Notification.Builder(context, channelId)

        /**
         * Unlike androidx.core, whose builder only names the channel, this stub creates a missing
         * channel itself, using the channel id as its name and default importance.
         */
        init {
            val manager = context.getSystemService(NotificationManager::class.java)!!
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT))
            }
        }

        /** Priority is a channel's importance since Android 8; kept for the call. */
        fun setPriority(priority: Int) = this

        fun setContentTitle(title: CharSequence?) = apply { builder.setContentTitle(title) }

        fun setContentText(text: CharSequence?) = apply { builder.setContentText(text) }

        fun setSmallIcon(icon: Int) = apply { builder.setSmallIcon(icon) }

        fun setContentIntent(intent: PendingIntent?) = apply { builder.setContentIntent(intent) }

        fun setOngoing(ongoing: Boolean) = apply { builder.setOngoing(ongoing) }

        fun setColor(color: Int) = apply { builder.setColor(color) }

        fun build(): Notification = builder.build()
    }
}

class NotificationManagerCompat private constructor(private val manager: NotificationManager) {
    fun notify(id: Int, notification: Notification) = manager.notify(id, notification)

    companion object {
        @JvmStatic
        fun from(context: Context) = NotificationManagerCompat(context.getSystemService(NotificationManager::class.java)!!)
    }
}
