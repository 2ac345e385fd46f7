// Stand-in for the web bridge's ownership callback: told whether the page claims the message.
package web

fun interface OwnershipCallback {
    fun invoke(owned: Boolean)
}
