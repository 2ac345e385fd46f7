// Firestore's Supplier: work a persistence transaction runs.
package cb

fun interface Supplier {
    fun get(): Any?
}
