// Stand-in for the purchases SDK core's callback types and the source a purchase query starts from.
package purchases

fun interface ResultCallback {
    fun invoke(value: Any?)
}

fun interface ErrorListener {
    fun onError(error: PurchasesError)
}

enum class InitiationSource { RESTORE, PURCHASE, UNSYNCED_ACTIVE_PURCHASES }
