// kotlinx.serialization's put of a string into a JSON object, under the name the merged lambdas use.
package jsonext

import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

fun JsonObjectBuilder.putString(key: String, value: String?) = put(key, value)
