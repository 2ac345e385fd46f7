// The purchases SDK core's request batcher (app.purchases.cache.ReceiptCallbackBatcher implements
// it) as the product queries and the back end's answer read it: b is its pending requests by key.
package ba

interface RequestBatcher {
    val b: Any?
}
