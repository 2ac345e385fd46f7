// Compose's state types under the names the code uses in this package.
package state

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias StateReader = androidx.compose.runtime.State<Any?>
