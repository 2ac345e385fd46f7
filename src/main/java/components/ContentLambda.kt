/*
 * Stores the arguments of a ButtonComponentView call so that Compose can re-run it later through
 * this (Composer, Int) lambda.
 */
package components

import actions.ResolvedAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import state.ComponentsState
import style.ButtonStyle
import tracking.EventTracker
import views.ButtonComponentView

/**
 * Runs [ButtonComponentView] again with the captured arguments.
 */
class ContentLambda(
    val style: ButtonStyle,
    val state: ComponentsState,
    val onAction: suspend (ResolvedAction) -> Unit,
    val theme: Modifier,
    val events: EventTracker,
    val changed: Int,
    val flags: Int,
) : (Composer, Int) -> Unit {

    /**
     * The incoming p2 is ignored; the stored changed value with its lowest bit set goes through
     * updateChangedFlags, which Compose reads as a forced recomposition.
     */
    override fun invoke(p1: Composer, p2: Int) {
        ButtonComponentView(
            style,
            state,
            onAction,
            theme,
            events,
            p1,
            updateChangedFlags(changed or 1)
        )
    }
}
