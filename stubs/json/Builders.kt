// JSON builders under the names the paywall library's product JSON is written with: an object's
// entries and an array's items, built into kotlinx.serialization's JSON elements.
package json

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class JsonObjectBuilder {
    @JvmField
    val entries = LinkedHashMap<String, JsonElement>()

    fun build() = JsonObject(entries)
}

class JsonArrayBuilder {
    @JvmField
    val items = ArrayList<JsonElement>()

    fun build() = JsonArray(items)
}
