/*
 * Adapts one stored callback into a single-argument function, and an integer kind chooses how the
 * argument is cast, changed and passed on. The constructor sets the kind. A two-argument callback
 * always gets kind 5 and a no-argument callback gets kind 8. The general constructor takes the
 * kind from its caller, who must pair it with a callback of the shape that branch casts to. Most
 * branches return Unit, but kinds 3, 4 and 6 return a computed value.
 */
package amazon.billing

import com.android.billingclient.api.BillingConfig
import logging.Logger
import purchases.CustomerInfo
import purchases.PurchasesError

internal class AmazonCallbacks : (Any?) -> Any? {
    private val kind: Int
    private val callback: Any

    public constructor(callback: (Any?) -> Any?, kind: Int) {
        this.callback = callback
        this.kind = kind
    }

    public constructor(callback: () -> Unit) {
        this.callback = callback
        this.kind = 8
    }

    public constructor(callback: (Any?, Any?) -> Any?) {
        this.callback = callback
        this.kind = 5
    }

    /**
     * Kind 1 passes on only the map's values, in the map's iteration order. Kind 8 and any other
     * unmatched kind ignore the argument.
     */
    override fun invoke(p1: Any?): Any? {
        val kind = this.kind
        val result = Unit
        val callback = this.callback
        when (kind) {
            0 -> run {
                val error = p1 as PurchasesError
                Logger.error("[Purchases] - ERROR", String.format("Error obtaining storefront in Amazon: %s", error), null)
                (callback as (Any?) -> Any?).invoke(error)
                return result
            }
            1 -> run {
                (callback as (Any?) -> Any?)((p1 as Map<*, *>).values.toList())
                return result
            }
            2 -> run {
                (callback as (Any?) -> Any?)((p1 as BillingConfig).a)
                return result
            }
            3 -> run {
                // Horizontal offset computed from the upper 32 bits of the packed size.
                return z2.j(nj.k_2.b(((callback as (Any?) -> Any?)(((p1 as z2.l_2).a shr 32).toInt()) as Number).toInt(), 0))
            }
            4 -> run {
                return z2.j(nj.k_2.b(((callback as (Any?) -> Any?)(((p1 as z2.l_2).a shr 32).toInt()) as Number).toInt(), 0))
            }
            5 -> run {
                val scope = p1 as t.j
                (callback as (Any?, Any?) -> Any?)(scope.e.value, (scope.f as t.m_2).a)
                return result
            }
            // Kind 6 widens any Number to Long, so an Int 5 arrives as 5L, and it returns whatever
            // the callback produces.
            6 -> run {
                return (callback as (Any?) -> Any?)((p1 as Number).toLong())
            }
            7 -> run {
                (callback as (Any?) -> Any?)((p1 as CustomerInfo))
                return result
            }
            else -> {
                (callback as () -> Unit)()
            }
        }
        return result
    }
}
