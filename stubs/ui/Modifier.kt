// Compose's Modifier under the name the code uses in this package.
package ui

typealias Modifier = androidx.compose.ui.Modifier
