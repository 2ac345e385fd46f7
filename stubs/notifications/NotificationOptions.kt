// Stand-in for geolocator's foreground notification options, as Dart sends them.
package notifications

class NotificationOptions(
    @JvmField val title: Any?,
    @JvmField val text: Any?,
    @JvmField val icon: Any?,
    @JvmField val ongoing: Boolean,
    @JvmField val color: Any?,
)
