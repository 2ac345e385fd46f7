// Stand-in for the offering's paywall as the SDK receives it with the offerings: its v2
// (`paywall_components`) or legacy (`paywall`) JSON, as the back end serves it. purchases.Offering
// does not carry these yet, so they are read from the back end's data for the offering.
package components

import backend.Backend
import org.json.JSONObject
import purchases.Offering

object OfferingPaywalls {
    fun components(offering: Offering): JSONObject? = served(offering)?.optJSONObject("paywall_components")

    fun legacy(offering: Offering): JSONObject? = served(offering)?.optJSONObject("paywall")

    private fun served(offering: Offering): JSONObject? {
        val offerings = Backend.file().getJSONArray("offerings")
        return (0 until offerings.length()).map(offerings::getJSONObject).firstOrNull { it.getString("identifier") == offering.identifier }
    }
}
