// Stand-in for the paywall library's view of any component inside a stack: the paywall's own
// component view, with the screen, selection and package of the environment.
package app.ui.items

import androidx.compose.ui.Modifier
import app.paywall.environment.ComponentEnvironment
import app.paywall.state.PaywallState
import app.ui.stack.StackItem

fun ComponentView(item: StackItem, paywallState: PaywallState, onAction: (Any?, Any?) -> Unit, modifier: Modifier, environment: ComponentEnvironment) =
    components.ComponentView(item.component, environment.screen, environment.mode, environment.pkg)
