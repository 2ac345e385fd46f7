// Compose's LayoutDirection under the obfuscated name the compiled code uses.
package z2

typealias m_2 = androidx.compose.ui.unit.LayoutDirection
