// Stand-in for a purchases SDK core Play use case as its callbacks reach it: what it is (describe),
// its error callback, and where its result goes.
package callbacks

interface StoreCallback {
    val onError: (purchases.PurchasesError) -> Unit
    fun describe(): String
    fun onResult(result: Any?)
}
