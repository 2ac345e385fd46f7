// Stand-ins for the purchases SDK core's Amazon requests waiting for an answer, by request id (a
// timeout fails the one still waiting): product data for some SKUs, and user data.
package amazon

class PendingProduct(val skus: Set<String>, val onError: (purchases.PurchasesError) -> Unit)

class PendingUser(val onError: functions.Callback)

class ProductRequests {
    val requests = LinkedHashMap<Any?, Any?>()
}

class UserRequests {
    val requests = LinkedHashMap<Any?, Any?>()
}
