// Compose's Density under the obfuscated name the compiled code uses.
package z2

typealias c_2 = androidx.compose.ui.unit.Density
