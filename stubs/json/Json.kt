// The JSON builders of kotlinx.serialization under the names the merged lambdas use: an object is
// kotlinx's JsonObjectBuilder, an array collects its elements, and values are kotlinx's primitives.
package json

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

typealias JsonObjectWriter = kotlinx.serialization.json.JsonObjectBuilder

class JsonArrayWriter {
    @JvmField val elements = ArrayList<JsonElement>()

    fun build() = JsonArray(elements)
}

object JsonValues {
    @JvmStatic
    fun number(value: Number): JsonPrimitive = JsonPrimitive(value)

    @JvmStatic
    fun string(value: String?): JsonPrimitive = JsonPrimitive(value)
}
