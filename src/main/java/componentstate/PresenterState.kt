/*
 * Holds the observable state of a presented component. The selected screen size is mutable, and
 * every other value is a derivedStateOf built from a StateLookup with its own index. Settings
 * feeds resolvedState, and resolvedState in turn feeds the title, detail, result, fallback, extra,
 * page and size values and presentedTabs. Compose recomputes each derived value only when a state
 * it read has changed.
 */
package componentstate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import app.billing2.PresentedTabsPartial
import screen.ScreenSize
import styles.ComponentStyle

class PresenterState(
    w: ScreenSize?,
    val style: ComponentStyle,
    val selectedPackageInfoProvider: Function0<Any?>,
    val customVariablesProvider: Function0<Any?>
) {
    /**
     * Changing this value makes resolvedState resolve again, because lookup 5 reads it through
     * ScreenCondition.from.
     */
    val selectedPackage: MutableState<ScreenSize?> = mutableStateOf(w)
    val settings: State<Any?> = derivedStateOf(StateLookup(this, 3))
    val resolvedState: State<Any?> = derivedStateOf(StateLookup(this, 5))
    val enabledState: State<Any?> = derivedStateOf(StateLookup(this, 9))
    val layoutConfig = style.layoutConfig

    init {
        // The size state is built here but not kept.
        derivedStateOf(StateLookup(this, 8))
    }

    val titleState: State<Any?> = derivedStateOf(StateLookup(this, 0))
    val detailState: State<Any?> = derivedStateOf(StateLookup(this, 4))
    val resultState: State<Any?> = derivedStateOf(StateLookup(this, 2))
    val fallbackState: State<Any?> = derivedStateOf(StateLookup(this, 7))
    val extraState: State<Any?> = derivedStateOf(StateLookup(this, 1))
    val pageState: State<Any?> = derivedStateOf(StateLookup(this, 6))

    companion object {
        @JvmStatic
        fun presentedTabs(p: PresenterState): PresentedTabsPartial? {
            return p.resolvedState.value as PresentedTabsPartial?
        }
    }
}
