// Compose's TextAlign under the name a merged body passes it by in this package.
package style

typealias KeyboardOptions = androidx.compose.ui.text.style.TextAlign
