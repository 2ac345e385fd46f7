// Compose's PaddingValues under the name the code uses in this package.
package z

typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
