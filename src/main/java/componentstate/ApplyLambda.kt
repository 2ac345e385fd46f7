/*
 * Applies one of three Modifier transforms, chosen by the fixed index, and each uses the shape
 * currently held in the presenter's fallbackState.
 */
package componentstate

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import backgrounds.BackgroundBox
import helpers.Divider
import kotlin.jvm.internal.Lambda
import properties.ColorSource
import properties.PaywallConfig
import properties.SurfaceEffect
import resolution.Lists

class ApplyLambda(
    private val state: PresenterState,
    private val index: Int
) : Lambda<Modifier>(2), Function2<Modifier, Any, Modifier> {

    /**
     * The value must match the index: a SurfaceEffect for 0, a PaywallConfig for 1, and a
     * ColorSource otherwise. Reading fallbackState.value here, inside invoke, picks up the latest
     * derived shape.
     */
    override fun invoke(receiver: Modifier, value: Any): Modifier {
        return when (index) {
            0 -> {
                val effect = value as SurfaceEffect
                Lists.applySurface(receiver, effect, state.fallbackState.value as Shape)
            }

            1 -> {
                val config = value as PaywallConfig
                Divider.applyConfig(receiver, config, state.fallbackState.value as Shape)
            }

            else -> {
                // The modifier returned by BackgroundBox.applyBackground is passed on together
                // with the source's spacing.
                val source = value as ColorSource
                androidx.compose.foundation.layout.a_2.j(
                    BackgroundBox.applyBackground(receiver, source, state.fallbackState.value as Shape),
                    source.spacing
                )
            }
        }
    }
}
