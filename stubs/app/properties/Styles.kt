// Stand-in for the paywall library's style properties that a component's border, background and
// shadow modifiers take: the paywall's border and background styles, and a shadow with the room
// it needs around the component (its padding).
package app.properties

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import styles.ColorStyles

typealias BorderStyle = styles.BorderStyles

typealias BackgroundStyle = styles.BackgroundStyles

class ShadowStyle(@JvmField val color: ColorStyles, @JvmField val radius: Float, @JvmField val x: Float, @JvmField val y: Float) {
    val padding: PaddingValues
        get() = PaddingValues(Dp(maxOf(0f, radius - x)), Dp(maxOf(0f, radius - y)), Dp(radius + x), Dp(radius + y))

    /** The padding, as the compiled code reads it. */
    val a: PaddingValues get() = padding

    /** The padding, as a component's presenter reads it. */
    val spacing: PaddingValues get() = padding
}
