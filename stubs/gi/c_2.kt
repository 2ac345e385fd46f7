// Kotlin's Continuation under its obfuscated name.
package gi

typealias c_2 = kotlin.coroutines.Continuation<Any?>
