// The paywall's close action: a reference to its view model's closePaywall.
package zd

class ClosePaywallReference(
    private val arity: Int, private val receiver: Any?, private val owner: Class<*>, private val name: String,
    private val signature: String, private val flags: Int, private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        (receiver as app.paywall.PaywallViewModel).closePaywall()
        return Unit
    }
}
