/*
 * Builds decoration modifiers for the carousel. invoke takes a modifier and a style value and
 * returns a new modifier drawn in the carousel's shape, with id choosing a border, a background or
 * a shadow. The shape is read from carousel.shape.value on every call, so a shape that comes from
 * an override takes effect the next time the lambda runs.
 */
package app.carousel

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.decoration.BackgroundModifiers
import app.properties.BackgroundStyle
import app.properties.BorderStyle
import app.properties.ShadowStyle
import app.shadow.ShadowModifiers
import paywall.PaywallUtils

// Applies a border, a background or a shadow in the carousel's shape to a modifier, chosen by id
class ModifierLambda(@JvmField val carousel: CarouselState, @JvmField val id: Int) : Function2<Modifier, Any, Modifier> {
    override fun invoke(p1: Modifier, p2: Any): Modifier {
        return when (this.id) {
            // For id 0, p2 must be a BorderStyle, and for id 1 a BackgroundStyle; a different type
            // makes the cast throw.
            0 -> PaywallUtils.border(
                p1,
                p2 as BorderStyle,
                carousel.shape.value as Shape)
            1 -> BackgroundModifiers.background(
                p1,
                p2 as BackgroundStyle,
                carousel.shape.value as Shape)
            else -> {
                val shadow = p2 as ShadowStyle
                // For any other id, the shadow is applied first, and the result is then passed on
                // together with the shadow's padding.
                androidx.compose.foundation.layout.a_2.j(
                    ShadowModifiers.shadow(
                        p1,
                        shadow,
                        carousel.shape.value as Shape), shadow.padding)
            }
        }
    }
}
