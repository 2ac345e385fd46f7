// Compose's PaddingValues under the obfuscated name the compiled code uses.
package z

typealias q0_2 = androidx.compose.foundation.layout.PaddingValues
