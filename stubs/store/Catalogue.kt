// Stand-in for what a store (Play, Amazon) holds: the products of the JSON file named by the system
// property `purchases.catalogue`, with the store's country and marketplace, and how the stores
// answer before they serve (`play_setup`: Play's setup result at each connection, `amazon_user_data`:
// the status of each user-data request; then they serve).
package store

import org.json.JSONObject
import java.io.File

class CatalogueProduct(val id: String, val type: String, val title: String, val description: String, val price: String, val micros: Long, val currency: String, val period: String?)

object Catalogue {
    private fun file() = JSONObject(File(System.getProperty("purchases.catalogue") ?: error("purchases.catalogue is not set")).readText())

    fun country(): String = file().getString("country")

    /** Play's setup result at connection [attempt] (from 0), null once they run out: it connects. */
    fun playSetup(attempt: Int): JSONObject? = file().optJSONArray("play_setup")?.optJSONObject(attempt)

    /** The status of Amazon's user-data request [index] (from 0), null once they run out: it succeeds. */
    fun amazonUserData(index: Int): String? = file().optJSONArray("amazon_user_data")?.optString(index)?.ifEmpty { null }

    fun products(): List<CatalogueProduct> {
        val list = file().getJSONArray("products")
        return (0 until list.length()).map { list.getJSONObject(it) }.map {
            CatalogueProduct(it.getString("id"), it.getString("type"), it.getString("title"), it.optString("description"),
                it.getString("price"), it.getLong("micros"), it.getString("currency"), if (it.has("period")) it.getString("period") else null)
        }
    }
}
