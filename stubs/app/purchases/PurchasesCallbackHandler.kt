// Stand-in for the purchases SDK core's device identifiers: the advertising id the system keeps
// (Fire OS keeps it in the secure settings; null where there is none).
package app.purchases

import android.app.Application
import android.provider.Settings

object PurchasesCallbackHandler {
    @JvmStatic
    fun getAdvertisingId(app: Application): String? = Settings.Secure.getString(app.contentResolver, "advertising_id")
}
