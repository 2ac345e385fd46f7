// Compose's MutableState under the name the code uses in this package.
package states

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
