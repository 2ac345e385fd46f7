// Compose's composition local map (what currentCompositionLocalMap gives) under the obfuscated name
// the compiled code uses.
package q0

typealias p1_2 = Map<androidx.compose.runtime.CompositionLocal<*>, Any?>
