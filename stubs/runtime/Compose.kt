// Compose runtime types under the names the code uses in this package.
package runtime

typealias Composer = androidx.compose.runtime.Composer
typealias State = androidx.compose.runtime.State<Any?>
typealias MutableState = androidx.compose.runtime.MutableState<Any?>
