// The paywall library's border of a text component under the holder name its content calls: the
// border (when it has a width) in the text's colour, or the border's own, along [shape]
// (a rectangle when none is given), recorded as nothing is drawn.
package j8

import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object Item {
    @JvmStatic
    fun withBorder(modifier: Modifier, border: styles.BorderSpec, color: Color, shape: Shape?, defaults: Int): Modifier =
        if (border.width <= 0f) modifier
        else modifier.then(BorderModifierNodeElement(Dp(border.width), j1.o0_2((border.color?.light ?: color).value.toLong()), shape ?: app.ui.zip.BackgroundDefaults.shape))
}
