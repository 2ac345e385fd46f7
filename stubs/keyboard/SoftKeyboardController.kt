// Compose's software keyboard controller under the name the code uses in this package.
package keyboard

typealias SoftKeyboardController = androidx.compose.ui.platform.SoftwareKeyboardController
