// Firestore's Supplier under its obfuscated name: work a persistence transaction runs.
package cb

fun interface t_2 {
    fun get(): Any?
}
