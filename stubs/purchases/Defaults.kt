// Stand-ins for the purchases SDK core's defaults (the time between two dates, the date format of
// cached files), where the app user id comes from, and its settings.
package purchases

import java.util.Date
import kotlin.time.Duration.Companion.milliseconds

object PurchasesDefaults {
    @JvmStatic
    fun elapsedBetween(start: Date, end: Date): kotlin.time.Duration = (end.time - start.time).milliseconds

    @JvmField
    val format = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US)
}

interface AppUserIdSource {
    fun currentAppUserId(): String
}

interface PurchasesSettings
