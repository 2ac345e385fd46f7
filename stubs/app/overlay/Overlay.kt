// Compose nodes under the names the code uses in this package: an overlay node that asks to be
// drawn again, and an accessibility delegate's expanded state.
package app.overlay

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

open class OverlayNode : androidx.compose.ui.Modifier.Node()

class AccessibilityDelegate {
    val expanded: MutableState<Any?> = mutableStateOf(false)
}
