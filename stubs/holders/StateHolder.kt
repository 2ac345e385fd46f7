// Compose's State under the name the code uses in this package.
package holders

typealias StateHolder = androidx.compose.runtime.State<Any?>
