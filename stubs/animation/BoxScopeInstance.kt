// Compose's BoxScopeInstance under the name the code uses in this package.
package animation

typealias BoxScopeInstance = androidx.compose.foundation.layout.BoxScopeInstance
