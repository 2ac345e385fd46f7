// Stand-in for the paywall library's style of a v2 button: its name, its configured action, the
// name of its custom action, and its content (what the action resolves to is StyleHolder's).
package style

import androidx.compose.runtime.Composable

class ButtonStyle(
    val name: String?,
    val action: app.checkout2.PaywallAction,
    val customActionName: String?,
    val content: @Composable () -> Unit,
)
