// Stand-in for the paywall library's v2 button: its content in a button that, unless an action is
// running, hands the style's resolved action to [onAction] in a new coroutine.
package views

import actions.ResolvedAction
import androidx.compose.material3.Button
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MainDispatcher
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.ComponentsState
import style.ButtonStyle
import tracking.EventTracker

fun ButtonComponentView(
    style: ButtonStyle, state: ComponentsState, onAction: suspend (ResolvedAction) -> Unit, modifier: Modifier, events: EventTracker,
    composer: Composer, changed: Int,
) {
    Button(onClick = {
        style.resolvedAction?.let { action -> CoroutineScope(MainDispatcher).launch { onAction(action) } }
    }, modifier, enabled = !state.isProcessing.value) { style.content() }
}
