// Stand-in for the paywall library's v2 button: its content in a button, disabled while an action
// is running, whose press is the first commit's tap handler (components.ActionLambda 0) on the
// style's derived action (components.StyleHolder, in the shown locale), launched on the
// composition's scope.
package views

import actions.ResolvedAction
import androidx.compose.material3.Button
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import components.ActionLambda
import components.StyleHolder
import state.ComponentsState
import style.ButtonStyle
import tracking.EventTracker

fun ButtonComponentView(
    style: ButtonStyle, state: ComponentsState, onAction: suspend (ResolvedAction) -> Unit, modifier: Modifier, events: EventTracker,
    composer: Composer, changed: Int,
) {
    // Made anew at each composition: nothing here is remembered, as the composer keeps remembered
    // values by position and a button's position changes with the tab shown.
    Button(
        onClick = ActionLambda(StyleHolder(style) { state.locale() }, state, style, events, composer.scope, mutableStateOf(false), onAction, 0),
        modifier, enabled = !state.isProcessing.value,
    ) { style.content() }
}
