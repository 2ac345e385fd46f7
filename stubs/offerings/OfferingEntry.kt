// Stand-in for the paywall library's entry of an offering as its checkout takes it (its store
// item, if any), and its search settings (whether a query submits on its own).
package offerings

class OfferingEntry(@JvmField val storeItem: Any?)

class QuerySettings(@JvmField val autoSubmit: Boolean)
