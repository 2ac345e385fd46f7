package app.carousel

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.properties.BorderStyle
import app.properties.ShadowStyle
import me.Fill
import styles.ColorStyles

class ModifierNodeLambda(
    private val densityState: State<*>,
    private val kind: Int,
) : (Modifier, Any) -> Any {
    override fun invoke(receiver: Modifier, value: Any): Any {
        // density is cast before the branch, so a non-Shape value fails for every kind.
        val density = densityState.value as Shape
        return when (kind) {
            0, 3, 6, 9, 11, 12 -> {
                val modifier = value as BorderStyle
                h8.a_2.V(receiver, modifier, density)
            }
            1, 4 -> {
                val offset = value as Fill
                xk.i_2.q(receiver, offset, density)
            }
            2, 5, 7 -> {
                val delta = value as ShadowStyle
                val base = yd.a_2.j(receiver, delta, density)
                // Kind 7 also applies delta.a, like 8 and the default branch. Kinds 2 and 5 stop
                // at base.
                if (kind != 7) base else androidx.compose.foundation.layout.a_2.j(base, delta.a)
            }
            8 -> {
                val delta = value as ShadowStyle
                val base = yd.a_2.j(receiver, delta, density)
                androidx.compose.foundation.layout.a_2.j(base, delta.a)
            }
            10 -> {
                val offset = value as ColorStyles
                xk.i_2.p(receiver, offset, density)
            }
            else -> {
                val delta = value as ShadowStyle
                val base = yd.a_2.j(receiver, delta, density)
                androidx.compose.foundation.layout.a_2.j(base, delta.a)
            }
        }
    }
}
