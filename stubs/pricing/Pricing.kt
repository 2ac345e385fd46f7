// Stand-in for the paywall library's product JSON pieces: the store a product is sold in, written
// as its name (StoreWriter kind 0), and the switch map of a pricing phase's recurrence (1: renews
// automatically, 2: a finite recurrence, 3: none).
package pricing

import json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive

typealias ProductStoreSource = purchases.Store

class StoreWriter(@JvmField val source: ProductStoreSource, @JvmField val kind: Int) : (JsonObjectBuilder) -> Unit {
    override fun invoke(entry: JsonObjectBuilder) {
        entry.entries["name"] = JsonPrimitive(source.name)
    }
}

object RecurrenceModeMappings {
    @JvmField
    val ordinalMap = intArrayOf(1, 2, 3)
}
