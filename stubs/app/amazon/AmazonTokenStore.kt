// Stand-in for the purchases SDK core's Amazon cache of receipt tokens: it is kept under its
// configuration's namespace.
package app.amazon

interface AmazonTokenStore {
    val config: Namespaced
}

fun interface Namespaced {
    fun namespace(): String
}
