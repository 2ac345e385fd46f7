package app.ui.stack

import androidx.compose.ui.Modifier
import app.ui.items.applyGraphic

/**
 * Applies the graphic on every call; value is non-null by type.
 */
object ApplyIfNotNull : (Modifier, j1.m0_2) -> Modifier {
    override fun invoke(modifier: Modifier, value: j1.m0_2): Modifier {
        return modifier.applyGraphic(value)
    }
}
