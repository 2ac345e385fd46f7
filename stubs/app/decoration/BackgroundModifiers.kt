// Stand-in for the paywall library's background modifier: the style's colour (or image) in the
// component's shape, recorded on the chain as nothing is drawn.
package app.decoration

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.record
import app.properties.BackgroundStyle

object BackgroundModifiers {
    @JvmStatic
    fun background(modifier: Modifier, style: BackgroundStyle, shape: Shape): Modifier =
        modifier.record("background", style.color?.light ?: style.imageUrl, shape)
}
