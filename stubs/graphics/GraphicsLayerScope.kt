// Compose's graphics layer scope and the native canvas under the names the code uses in this package.
package graphics

typealias GraphicsLayerScope = androidx.compose.ui.graphics.GraphicsLayerScope

/** The Android canvas under a Compose canvas. */
object CanvasUtils {
    @JvmStatic
    fun nativeCanvas(canvas: androidx.compose.ui.graphics.Canvas): android.graphics.Canvas = canvas.a
}

/** Imported by a merged lambda whose body reads nothing of them. */
interface ColorValue
interface DrawCanvas
interface Offset
interface Shadow
