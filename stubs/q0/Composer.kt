// Compose's Composer under the name the code uses in this package.
package q0

typealias Composer = androidx.compose.runtime.Composer
