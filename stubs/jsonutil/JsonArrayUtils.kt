// Stand-in for the purchases plug-in's JSON array conversion: each element as a plain value, map or list.
package jsonutil

import app.util.AppUtils
import org.json.JSONArray
import org.json.JSONObject

object JsonArrayUtils {
    @JvmStatic
    fun toList(array: JSONArray): List<Any?> = (0 until array.length()).map { i ->
        when (val value = array.get(i)) {
            is JSONObject -> AppUtils.jsonObjectToMap(value, true)
            is JSONArray -> toList(value)
            JSONObject.NULL -> null
            else -> value
        }
    }
}
