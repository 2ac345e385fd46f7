// Stand-in for the merged utility holder the code calls as app.util.AppUtils (each part adds the
// members its callers use).
package app.util

import androidx.core.graphics.drawable.toBitmap
import org.json.JSONArray
import org.json.JSONObject

object AppUtils {
    /** The purchases plug-in's JSON to map conversion; with [deep] nested objects and arrays become maps and lists too. */
    @JvmStatic
    fun jsonObjectToMap(json: JSONObject, deep: Boolean): Map<String, Any?> = json.keys().asSequence().associateWith { key ->
        when (val value = json.get(key)) {
            is JSONObject -> if (deep) jsonObjectToMap(value, true) else value
            is JSONArray -> if (deep) jsonutil.JsonArrayUtils.toList(value) else value
            JSONObject.NULL -> null
            else -> value
        }
    }

    /** androidx.webkit's feature check: whether the WebView provider supports the feature named [feature]. */
    @JvmStatic
    fun isFeatureEnabled(feature: String): Boolean = feature in webkit.WebViewProvider.supportedFeatures

    /** Kotlin's coerceIn for floats: [value] kept within [min] and [max]. */
    @JvmStatic
    fun coerceInFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** androidx.core's Drawable.toBitmap, under the helper name the paywall library calls. */
    @JvmStatic
    fun drawableToBitmap(drawable: android.graphics.drawable.Drawable): android.graphics.Bitmap =
        drawable.toBitmap()
}
