/*
 * Holds every argument StackComponentView needs and renders that view with them when this
 * composable function object is invoked.
 */
package app.ui.stack

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.paywall.components.StackComponent
import app.paywall.environment.ComponentEnvironment
import app.paywall.state.PaywallState
import app.ui.components.StackComponentView

class StackComposable(
    private val component: StackComponent,
    private val paywallState: PaywallState,
    private val onAction: (Any?, Any?) -> Unit,
    private val modifier: Modifier,
    private val onDismiss: () -> Unit,
    private val enabled: Boolean,
    private val spacing: Float,
    private val environment: ComponentEnvironment,
    private val kind: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Kind 0 and every other kind lead to the same StackComponentView call with the stored
        // arguments.
        when (kind) {
            0 -> StackComponentView(component, paywallState, onAction, modifier, onDismiss, enabled, spacing, environment)
            else -> StackComponentView(component, paywallState, onAction, modifier, onDismiss, enabled, spacing, environment)
        }
    }
}
