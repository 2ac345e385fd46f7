// Stand-in for the purchases back end (a server): offerings come from the JSON file named by the
// system property `purchases.backend`; customers are kept per app user id and have no active
// entitlement (unpaid) unless a test sets one. Each reply is computed from the file and what was asked;
// a GET's reply carries an ETag (the SHA-256 of its body) and is 304, with no body, when the request's
// If-None-Match is that ETag.
package backend

import org.json.JSONObject
import java.io.File
import java.util.Date

object Backend {
    private val firstSeen = HashMap<String, Date>()

    /** The file's contents: `current_offering_id`, `offerings` (each with `packages` naming a product), `placements` and `entitlements`. */
    fun file(): JSONObject = JSONObject(File(System.getProperty("purchases.backend") ?: error("purchases.backend is not set")).readText())

    /** The customer's record, created the first time the id is seen; the flag says whether it was. */
    fun subscriber(appUserId: String): Pair<Date, Boolean> = synchronized(firstSeen) {
        val seen = firstSeen[appUserId]
        if (seen != null) seen to false else Date().also { firstSeen[appUserId] = it } to true
    }

    /** The remote configuration's topics (each a map of parts), or null when the file has none. */
    fun topics(): Map<String, Any?>? = file().optJSONObject("topics")?.let { app.util.AppUtils.jsonObjectToMap(it, true) }

    fun entitlements(): List<Pair<String, String>> {
        val list = file().optJSONArray("entitlements") ?: return emptyList()
        return (0 until list.length()).map { list.getJSONObject(it).let { e -> e.getString("identifier") to e.getString("product") } }
    }

    /** The codes of the virtual currencies the file defines. */
    fun virtualCurrencies(): List<String> = file().optJSONArray("virtual_currencies")?.let { l -> (0 until l.length()).map(l::getString) }.orEmpty()

    /** The data of an Amazon receipt: its term SKU is the SKU itself, as this back end keeps no parent SKUs. */
    fun amazonReceipt(storeUserId: String, receiptId: String): org.json.JSONObject = org.json.JSONObject().put("receiptId", receiptId).put("userId", storeUserId)

    /** A reply: its status, body and ETag. */
    class Reply(val status: Int, val body: JSONObject, val eTag: String?)

    /** Answers a GET of an offerings (`/subscribers/{id}/offerings`) or an Amazon receipt (`/receipts/amazon/{user}/{receipt}`). */
    fun get(path: String, ifNoneMatch: String?): Reply {
        val parts = path.trim('/').split('/').map(android.net.Uri::decode)
        val body = when {
            parts.size == 3 && parts[0] == "subscribers" && parts[2] == "offerings" ->
                file().let { JSONObject().put("current_offering_id", it.optString("current_offering_id")).put("offerings", it.getJSONArray("offerings")).putOpt("placements", it.optJSONObject("placements")) }
            parts.size == 4 && parts[0] == "receipts" && parts[1] == "amazon" -> amazonReceipt(parts[2], parts[3])
            else -> return Reply(404, JSONObject().put("message", "No such path: $path"), null)
        }
        val eTag = java.security.MessageDigest.getInstance("SHA-256").digest(body.toString().toByteArray()).joinToString("") { "%02x".format(it) }
        return if (eTag == ifNoneMatch) Reply(304, JSONObject(), eTag) else Reply(200, body, eTag)
    }

    /** The subscriber attributes kept for each app user id: each key's last value. */
    private val attributes = HashMap<String, java.util.TreeMap<String, Any?>>()

    /** Answers a POST of subscriber attributes (`/subscribers/{id}/attributes`, each `{value}` by key): the user's attributes kept now. */
    fun post(path: String, body: JSONObject): Reply {
        val parts = path.trim('/').split('/').map(android.net.Uri::decode)
        if (parts.size != 3 || parts[0] != "subscribers" || parts[2] != "attributes") return Reply(404, JSONObject().put("message", "No such path: $path"), null)
        val posted = body.getJSONObject("attributes")
        val kept = synchronized(attributes) { attributes.getOrPut(parts[1]) { java.util.TreeMap() }.apply { posted.keys().forEach { put(it, posted.getJSONObject(it).opt("value")) } }.toMap() }
        return Reply(200, JSONObject().put("attributes", JSONObject(kept)), null)
    }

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
