// Compose's MutableState under the obfuscated name the compiled code uses; compiled code uses it
// without type arguments.
package q0

typealias c1_2 = androidx.compose.runtime.MutableState<Any?>
