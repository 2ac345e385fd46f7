/*
 * Applies a styling value to a Modifier, using a Shape read from a State, and the kind tag decides
 * how value is cast and which helper receives it: borders, fills, shadows or colors. Each branch
 * returns the helper's result, so the caller gets a new Modifier chain.
 */
package app.carousel

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.properties.BorderStyle
import app.properties.ShadowStyle
import me.Fill
import styles.ColorStyles

class ModifierNodeLambda(
    private val shapeState: State<*>,
    private val kind: Int,
) : (Modifier, Any) -> Any {
    override fun invoke(receiver: Modifier, value: Any): Any {
        // shape is cast before the branch, so a non-Shape value fails for every kind.
        val shape = shapeState.value as Shape
        return when (kind) {
            // Six kinds share this border path, all casting value to BorderStyle.
            0, 3, 6, 9, 11, 12 -> {
                val border = value as BorderStyle
                h8.a_2.V(receiver, border, shape)
            }
            // Kinds 1 and 4 treat value as a Fill and go through xk.i_2.q.
            1, 4 -> {
                val background = value as Fill
                xk.i_2.q(receiver, background, shape)
            }
            2, 5, 7 -> {
                val shadow = value as ShadowStyle
                val base = yd.a_2.j(receiver, shadow, shape)
                // Kind 7 also applies shadow.a, like 8 and the default branch. Kinds 2 and 5 stop
                // at base.
                if (kind != 7) base else androidx.compose.foundation.layout.a_2.j(base, shadow.a)
            }
            8 -> {
                val shadow = value as ShadowStyle
                val base = yd.a_2.j(receiver, shadow, shape)
                androidx.compose.foundation.layout.a_2.j(base, shadow.a)
            }
            // Only kind 10 takes a ColorStyles, which goes through xk.i_2.p instead of the q used
            // for fills.
            10 -> {
                val color = value as ColorStyles
                xk.i_2.p(receiver, color, shape)
            }
            else -> {
                val shadow = value as ShadowStyle
                val base = yd.a_2.j(receiver, shadow, shape)
                androidx.compose.foundation.layout.a_2.j(base, shadow.a)
            }
        }
    }
}
