// Stand-in for purchases SDK core log texts: the end of Play's client
// connection (23: ended, 24: ended after an argument error, 25: failed).
package purchases.util

class ConnectionEndLogMessage(private val intent: logging.LogIntent, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = intent.prefixParts.joinToString("") + " " + when (kind) {
        23 -> "Billing client connection ended, but the result was already reported."
        24 -> "Billing client connection ended with an error, but the result was already reported."
        else -> "Ending the billing client connection failed, but the result was already reported."
    }
}
