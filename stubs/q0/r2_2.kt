// Compose's State under the obfuscated name the compiled code uses.
package q0

typealias r2_2<T> = androidx.compose.runtime.State<T>
