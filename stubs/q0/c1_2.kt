// Compose's MutableState under the obfuscated name the compiled code uses.
package q0

typealias c1_2<T> = androidx.compose.runtime.MutableState<T>
