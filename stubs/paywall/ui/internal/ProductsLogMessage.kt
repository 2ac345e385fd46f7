// Stand-in for the purchases SDK core's log text of products the store could not find.
package paywall.ui.internal

class ProductsLogMessage(private val intent: logging.LogIntent, private val testStore: Boolean, private val missing: Set<*>) : () -> Any? {
    override fun invoke(): Any? = intent.prefixParts.joinToString("") + " " +
        "Could not find these products in the ${if (testStore) "Test Store" else "store"}: ${missing.joinToString()}"
}
