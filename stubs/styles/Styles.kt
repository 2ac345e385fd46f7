// Stand-in for the paywall library's styles: colours for the light and dark theme, fonts,
// backgrounds, borders, shadows, sizes and spacings as a paywall's JSON gives them.
package styles

import androidx.compose.ui.graphics.Color

data class ColorStyles(val light: Color, val dark: Color? = null) {
    fun forTheme(dark: Boolean): Color = if (dark) this.dark ?: light else light
}

data class FontSpec(val name: String?, val size: Float?, val weight: Int? = null)

data class BackgroundStyles(val color: ColorStyles? = null, val imageUrl: String? = null) : me.Fill

data class BorderStyles(val width: Float, val color: ColorStyles) {
    /** Read as a shadow too under the name app.properties.BorderStyle: its colour (a), the width as blur (b), no offset (c, d). */
    val a: Any? get() = color
    val b: Float get() = width
    val c: Float get() = 0f
    val d: Float get() = 0f
}

data class ShadowStyles(val color: ColorStyles, val radius: Float, val x: Float, val y: Float)

/** A size along one axis: "fit", "fill" or a fixed number of dp. */
data class Size(val width: String, val height: String)

data class Spacing(val top: Float, val bottom: Float, val leading: Float, val trailing: Float)

/** A border as a style gives it; no border is width 0. */
data class BorderSpec(val width: Float = 0f, val color: ColorStyles? = null)

/** A component's outline: a rectangle with rounded corners, or a pill. */
sealed interface ShapeSpec {
    data class Rectangle(val cornerRadius: Float) : ShapeSpec
    object Pill : ShapeSpec
}

/**
 * A tabs component's style: visibility, size, padding (inner) and margin (outer) spacing,
 * background, border, shadow, shape, its tabs and the overrides of these.
 */
class ComponentStyle(
    val visible: Boolean,
    val size: Size,
    val innerSpacing: androidx.compose.foundation.layout.PaddingValues,
    val outerSpacing: androidx.compose.foundation.layout.PaddingValues,
    val backgroundStyles: BackgroundStyles?,
    val borderStyles: BorderStyles?,
    val pageStyles: ShadowStyles?,
    val shape: ShapeSpec,
    val layoutConfig: List<*>,
    val overrides: List<overrides.PresentedOverride>,
)

/** A name that app/flow/DispatchLambda imports and no body there reads: a plain marker. */
interface TitleStyle
