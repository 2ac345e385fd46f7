// Compose's Size under the name the code uses in this package.
package i1

typealias Size = androidx.compose.ui.geometry.Size
