// Stand-ins for the purchases SDK core's Amazon pieces under the obfuscated names compiled callers use.
package bc

/**
 * Lambdas merged under one name: kind 4 composes a v2 paywall's content ([a]; its two actions [b]
 * and [c] ride along); the others receive a customer info and whether its user was just created,
 * and hand them to the callback [a].
 */
class n_2(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        if (kind == 4) (a as y0.c_2).invoke(p1, 0) else (a as (Any?, Any?) -> Any?)(p1, p2)
}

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
