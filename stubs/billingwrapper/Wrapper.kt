// The purchases SDK core's Play Billing wrapper under the name its connection step gives it, and that
// step's log texts: LogSupplier (1: connected, 2: a retry is scheduled) and ErrorSupplier (1: a
// connection error to retry, 2: one not to retry).
package billingwrapper

typealias BillingClientWrapper = playbilling.PlayStoreClient

class LogSupplier(private val intent: logging.LogIntent, private val wrapper: BillingClientWrapper, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = intent.prefixParts.joinToString("") + " " +
        if (kind == 1) "Billing Service Setup finished." else "Retrying the billing client connection in ${wrapper.retryDelayMs} ms."
}

class ErrorSupplier(private val intent: logging.LogIntent, private val result: com.android.billingclient.api.BillingResult, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = intent.prefixParts.joinToString("") + " " +
        "Billing Service Setup finished with error code: ${billingtext.ResponseCodes.describe(result)}" + if (kind == 1) "; retrying." else "."
}
