// Compose's State under the obfuscated name the compiled code uses; compiled code uses it without
// type arguments.
package q0

typealias r2_2 = androidx.compose.runtime.State<Any?>
