/*
 * Composable body that draws state.value in one of two ways chosen by kind: kind 0 passes it as
 * composable content to PaywallCard.content under a semantics modifier, any other kind casts it to
 * PaywallState and hands it to PaywallUiUtils.render.
 */
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import ui.paywall.PaywallUiUtils
import layout.PaywallCard
import app.ui.state.PaywallState
import kotlin.jvm.internal.Lambda

class ComposeContentWrapper(
	val state: MutableState<out Any?>,
	val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(composer: Composer, changed: Int) {
		when (kind) {
			0 -> {
				if (composer.P(changed and 1, (changed and 3) != 2)) {
					var properties = composer.rememberedValue()
					// The property block is stored on first composition and reused, so every
					// recomposition passes the same SETTER_0 instance to Modifier.semantics.
					if (properties === Composer.Empty) {
						properties = StateSetter.SETTER_0
						composer.updateRememberedValue(properties)
					}
					PaywallCard.content(
						Modifier.semantics(false, properties as (SemanticsPropertyReceiver) -> Unit),
						state.value as (Composer, Int) -> Unit,
						composer,
						0,
					)
				} else {
					composer.skipToGroupEnd()
				}
			}
			else -> {
				if ((changed and 3) == 2 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					PaywallUiUtils.render(state.value as PaywallState, composer, 0)
				}
			}
		}
	}
}
