// Compose's Composer under the obfuscated name the compiled code uses.
package q0

typealias r_2 = androidx.compose.runtime.Composer
