// Stand-in for the paywall library's shadow modifier: the shadow in the component's shape,
// recorded on the chain as nothing is drawn.
package app.shadow

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.record
import app.properties.ShadowStyle

object ShadowModifiers {
    @JvmStatic
    fun shadow(modifier: Modifier, style: ShadowStyle, shape: Shape): Modifier =
        modifier.record("shadow", style.color.light, style.radius, style.x, style.y, shape)
}
