// Stand-ins for the purchases SDK core's Play Billing wrapper pieces under the obfuscated names compiled callers use.
package dd

import com.android.billingclient.api.BillingResult

/** The log text of a failed Play call (kind 0: opening the purchase screen). */
class g_2(private val intent: logging.LogIntent, private val result: BillingResult, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = intent.prefixParts.joinToString("") + " " +
        "Failed to launch billing flow: code ${result.responseCode}, ${result.debugMessage}"
}

/** Play's client could not be asked (it is not ready or the call failed). */
class m_2(message: String?, cause: Throwable?) : Exception(message, cause)
