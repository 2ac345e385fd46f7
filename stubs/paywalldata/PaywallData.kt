// Stand-in for the purchases SDK's legacy paywall as the back end serves it with its offering (its
// `paywall` JSON): the images its config names, the base URL they are under, and the JSON itself.
package paywalldata

import java.net.URL
import org.json.JSONObject

class PaywallData(val json: JSONObject) {
    val config = Config(json.optJSONObject("config") ?: JSONObject())
    val assetBaseUrl: URL? = json.optString("asset_base_url").ifEmpty { null }?.let(::URL)

    class Config(json: JSONObject) {
        val images = Images(json.optJSONObject("images") ?: JSONObject())
    }

    /** Paths under the asset base URL; a missing one is null. */
    class Images(json: JSONObject) {
        val header = json.optString("header").ifEmpty { null }
        val background = json.optString("background").ifEmpty { null }
        val icon = json.optString("icon").ifEmpty { null }
    }
}
