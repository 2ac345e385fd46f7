// The purchases SDK core's store transaction under the names this package gives it.
package ld

typealias StoreTransaction = models.StoreTransaction

/** One way to subscribe to a product (a base plan or an offer). */
interface SubscriptionOption

/** A purchase record of Play's history; a().a() is the key it is grouped by. */
interface h0_2 {
    fun a(): Keyed
}

fun interface Keyed {
    fun a(): Any?
}
