// Stand-in for the paywall library's style of a v2 button: its name, its configured action, the
// name of its custom action, what the action resolves to, and its content.
package style

import actions.ResolvedAction
import androidx.compose.runtime.Composable

class ButtonStyle(
    val name: String?,
    val action: app.checkout2.PaywallAction,
    val customActionName: String?,
    val resolvedAction: ResolvedAction?,
    val content: @Composable () -> Unit,
)
