// Firestore's core query target (what a listen allocates a target id for) under the obfuscated
// name R8 gave it; the paywall library's icon composable (d) and Kotlin's coerceIn for floats (h)
// share the name, as statics in its companion object, and so does the purchases SDK core's reader
// of refused subscriber attributes (r).
package of

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Node
import androidx.compose.ui.Modifier

class b_2 {
    companion object {
        /** The paywall's icon of [type] in [color]; [defaults] marks the arguments left out. */
        @JvmStatic
        fun d(type: app.paywall5.ButtonType, modifier: Modifier?, color: Long, composer: Composer, changed: Int, defaults: Int) {
            composer.emit(Node("Icon", modifier ?: androidx.compose.ui.Modifier).apply { description = type.name.lowercase() })
        }

        /** value.coerceIn(min, max), the largest value given as a number of any kind. */
        @JvmStatic
        fun h(value: Float, min: Float, max: Number): Float = value.coerceIn(min, max.toFloat())

        /** The subscriber attributes the back end refused, from its error body (`attribute_errors`). */
        @JvmStatic
        fun r(body: org.json.JSONObject): List<Map<String, Any?>> {
            val list = body.optJSONArray("attribute_errors") ?: return emptyList()
            return (0 until list.length()).map { app.util.AppUtils.jsonObjectToMap(list.getJSONObject(it), true) }
        }
    }
}
