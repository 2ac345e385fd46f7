// A placeholder's state as its draw node reads it, under the name the code uses: the background
// colour and shape, the fading highlight, the alphas of the placeholder, the content and the
// highlight, the paint both layers share, and the outline kept for the last size and layout
// direction. Its animations settle at once: nothing is left to animate when they are entered.
package app.paywall5

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.LayoutDirection

class AnimationState(@JvmField val backgroundColor: Long, @JvmField val shape: Shape, @JvmField val highlight: FadeParams?) {
    @JvmField
    val paint = Paint()

    @JvmField
    val placeholderAlpha = Animatable(1f)

    @JvmField
    val contentAlpha = Animatable(0f)

    @JvmField
    val highlightAlpha = Animatable(0f)

    @JvmField
    var outline: j1.e0_2? = null

    @JvmField
    var layoutDirection: LayoutDirection? = null

    @JvmField
    var lastSize: i1.e_2? = null

    /** The border's and the painter's animations, entered with their continuations. */
    fun animateBorder(continuation: Any?): Any? = Unit

    fun animatePainter(continuation: Any?): Any? = Unit
}
