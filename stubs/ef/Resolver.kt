// Stand-in for the paywall library's answer to a promo offer: accepted or not, given once.
package ef

class Resolver(private val onResult: (Boolean) -> Unit) {
    private var completed = false

    fun complete(accepted: Boolean) {
        if (completed) return
        completed = true
        onResult(accepted)
    }
}
