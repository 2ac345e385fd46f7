// The paywall library's price of a product in its product JSON (kind 5): the amount in millionths,
// the currency and the price as the store shows it.
package values

import json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive

class PriceWriter(@JvmField val product: purchases.StoreProduct, @JvmField val kind: Int) : (JsonObjectBuilder) -> Unit {
    override fun invoke(entry: JsonObjectBuilder) {
        val price = product.price()
        entry.entries["amount_micros"] = JsonPrimitive(price.amountMicros)
        entry.entries["currency"] = JsonPrimitive(price.currencyCode)
        entry.entries["formatted"] = JsonPrimitive(price.formatted)
    }
}
