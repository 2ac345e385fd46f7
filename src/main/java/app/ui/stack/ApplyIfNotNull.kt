/*
 * Adapts applyGraphic into a function object that applies a given shape to a modifier.
 */
package app.ui.stack

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.ui.items.applyGraphic

object ApplyIfNotNull : (Modifier, Shape) -> Modifier {
    override fun invoke(modifier: Modifier, value: Shape): Modifier {
        return modifier.applyGraphic(value)
    }
}
