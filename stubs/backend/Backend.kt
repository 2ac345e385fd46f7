// Stand-in for the purchases back end (a server): offerings come from the JSON file named by the
// system property `purchases.backend`; customers are kept per app user id and have no active
// entitlement (unpaid) unless a test sets one. Each reply is computed from the file and what was asked.
package backend

import org.json.JSONObject
import java.io.File
import java.util.Date

object Backend {
    private val firstSeen = HashMap<String, Date>()

    /** The file's contents: `current_offering_id`, `offerings` (each with `packages` naming a product) and `entitlements`. */
    fun file(): JSONObject = JSONObject(File(System.getProperty("purchases.backend") ?: error("purchases.backend is not set")).readText())

    /** The customer's record, created the first time the id is seen; the flag says whether it was. */
    fun subscriber(appUserId: String): Pair<Date, Boolean> = synchronized(firstSeen) {
        val seen = firstSeen[appUserId]
        if (seen != null) seen to false else Date().also { firstSeen[appUserId] = it } to true
    }

    /** A remote-config topic's parts, or null when the file has none. */
    fun topic(key: String): Map<String, Any?>? =
        file().optJSONObject("topics")?.optJSONObject(key)?.let { t -> t.keys().asSequence().associateWith { t.get(it) } }

    fun entitlements(): List<Pair<String, String>> {
        val list = file().optJSONArray("entitlements") ?: return emptyList()
        return (0 until list.length()).map { list.getJSONObject(it).let { e -> e.getString("identifier") to e.getString("product") } }
    }

    /** The codes of the virtual currencies the file defines. */
    fun virtualCurrencies(): List<String> = file().optJSONArray("virtual_currencies")?.let { l -> (0 until l.length()).map(l::getString) }.orEmpty()

    /** The data of an Amazon receipt: its term SKU is the SKU itself, as this back end keeps no parent SKUs. */
    fun amazonReceipt(storeUserId: String, receiptId: String): org.json.JSONObject = org.json.JSONObject().put("receiptId", receiptId).put("userId", storeUserId)

    /** The entitlements active for each app user id. This back end grants none; only a test adds to it. */
    @JvmField
    val activeEntitlements = HashMap<String, MutableSet<String>>()

    /**
     * A web purchase's redemption token: the file's `web_redemptions` say what became of each one
     * (`expired` with the address a new link went to, or `other_user`); any other token is not valid.
     * Nothing is ever redeemed here (unpaid).
     */
    fun redeem(token: String): Pair<String, String?> {
        val entry = file().optJSONObject("web_redemptions")?.optJSONObject(token) ?: return "invalid" to null
        return entry.getString("status") to entry.optString("obfuscated_email")
    }
}
