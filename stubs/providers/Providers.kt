// Stand-ins for Firebase components' deferred values: a value given once (Result), and a listener told of it.
package providers

fun interface Result {
    fun get(): Any?
}

fun interface Listener {
    fun onResult(value: Result)
}
