// Stand-in for the paywall library's choice a workflow step makes (a target screen to open), and
// Compose's prepared text selection under the name the code uses in this package.
package selection

import android.content.Intent

sealed interface Selection

class TargetSelection(@JvmField val target: Intent) : Selection

/** Compose's text field prepared selection: a value's text and selection that key commands change. */
class PreparedSelection(value: androidx.compose.ui.text.input.TextFieldValue, val offsetMapping: s2.q_2, val layout: Any?, val state: Any?) {
    var text: String = value.text
    var selection: androidx.compose.ui.text.TextRange = value.selection
}
