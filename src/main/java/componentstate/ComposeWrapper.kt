/*
 * Holds the arguments of one ComponentContainer call and replays them whenever it is invoked with
 * a Composer, so the container can run again with the same style, package state, content, modifier
 * and badge state.
 */
package componentstate

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import badges.BadgeState
import common.Containers
import kotlin.jvm.internal.Lambda
import packages.PaywallState
import styles.ComponentStyle

class ComposeWrapper(
    private val style: ComponentStyle,
    private val packageInfo: PaywallState,
    private val content: Function2<Composer, Int, Unit>,
    private val modifier: Modifier,
    private val selectedState: BadgeState?,
    private val changed: Int,
    private val index: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Both branches make the same call, so index has no effect on the result.
        when (index) {
            0 -> {
                // Or-ing 1 sets the lowest bit of the captured flags (4 becomes 5) before
                // updateChangedFlags runs. The changedFlags argument passed to invoke is not used.
                val flags = updateChangedFlags(changed or 1)
                Containers.ComponentContainer(style, packageInfo, content, modifier, selectedState, composer, flags)
            }

            else -> {
                val flags = updateChangedFlags(changed or 1)
                Containers.ComponentContainer(style, packageInfo, content, modifier, selectedState, composer, flags)
            }
        }
    }
}
