// kotlinx.coroutines' CancellableContinuation under its obfuscated name.
package bj

typealias n_2 = kotlinx.coroutines.CancellableContinuation<Any?>
