// Stand-in for what the purchases SDK core invalidates after a web purchase is redeemed (the cached customer info).
package core

interface Session {
    fun invalidate()
}
