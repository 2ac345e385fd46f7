// Stand-in for what a store (Play, Amazon) holds: the products of the JSON file named by the system
// property `purchases.catalogue`, with the store's country and marketplace.
package store

import org.json.JSONObject
import java.io.File

class CatalogueProduct(val id: String, val type: String, val title: String, val description: String, val price: String, val micros: Long, val currency: String, val period: String?)

object Catalogue {
    private fun file() = JSONObject(File(System.getProperty("purchases.catalogue") ?: error("purchases.catalogue is not set")).readText())

    fun country(): String = file().getString("country")

    fun products(): List<CatalogueProduct> {
        val list = file().getJSONArray("products")
        return (0 until list.length()).map { list.getJSONObject(it) }.map {
            CatalogueProduct(it.getString("id"), it.getString("type"), it.getString("title"), it.optString("description"),
                it.getString("price"), it.getLong("micros"), it.getString("currency"), if (it.has("period")) it.getString("period") else null)
        }
    }
}
