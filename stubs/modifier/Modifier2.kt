// Compose's Modifier under the name the code uses in this package.
package modifier

typealias Modifier2 = androidx.compose.ui.Modifier
