// Stand-in for the paywall library's state of a text component as its markdown content reads it:
// its colour, border, outer and inner padding, font size, style and weight and alignment, each a
// state that follows the overrides; and the shape of a text's background.
package app.ui.zip

import androidx.compose.runtime.State
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

class Config(
    @JvmField val textColor: State<Any?>,
    @JvmField val border: State<Any?>,
    @JvmField val outerPadding: State<Any?>,
    @JvmField val innerPadding: State<Any?>,
    @JvmField val fontSize: State<Any?>,
    @JvmField val fontStyle: State<Any?>,
    @JvmField val fontWeight: State<Any?>,
    @JvmField val textAlign: State<Any?>,
)

/** A text's background is a plain rectangle. */
object BackgroundDefaults {
    @JvmField
    val shape = RoundedCornerShape(Dp(0f))
}
