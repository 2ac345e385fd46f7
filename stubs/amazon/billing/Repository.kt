// Stand-ins for the purchases SDK core's Amazon receipts by token (lookup) and a log text (kind 28: an update is due).
package amazon.billing

fun interface BillingRepository {
    fun lookup(token: String): Any?
}

class BillingLogMessage(private val intent: logging.LogIntent, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = intent.prefixParts.joinToString("") + " " + "Updates are due: updating now."
}
