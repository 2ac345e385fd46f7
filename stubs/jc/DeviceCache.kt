// Stand-in for the purchases SDK core's device cache: its preferences (a), the key of a user's
// customer info (k), a user's cached customer info (o), and the cached offerings (q) under the key
// that q holds; it also keeps a user's customer info.
package jc

import android.content.SharedPreferences

interface DeviceCache {
    val a: SharedPreferences
    val q: Lazy<*>
    fun k(appUserId: String): String
    fun o(appUserId: String): String?
    fun q(key: String): purchases.Offerings?
    /** Records a purchase token of the given type as posted. */
    fun a(token: String, type: purchases.ProductType)
    fun cacheCustomerInfo(appUserId: String, customerInfo: purchases.CustomerInfo)
}
