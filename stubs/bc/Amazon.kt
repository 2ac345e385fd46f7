// Stand-ins for the purchases SDK core's Amazon pieces under the obfuscated names compiled callers use.
package bc

/** The Amazon store wrapper (the receipts step belongs to it). */
typealias r_2 = amazon.billing.r_2

/** The log text of receipts (LogMessageLambda) under this package's name. */
typealias l_2 = amazon.billing.LogMessageLambda

/** Receives a customer info and whether its user was just created. */
typealias n_2 = (Any?, Any?) -> Any?

/** Log texts of the Amazon receipts step; kind 2: a receipt without a SKU. */
class m_2(private val intent: logging.LogIntent, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = intent.prefixParts.joinToString("") + " " + "Received a receipt without a SKU; it is left out."
}

/** The subscriber attributes cache; a names the app's preferences (m). */
interface t_2 {
    val a: PreferencesName
}

fun interface PreferencesName {
    fun m(): String
}
