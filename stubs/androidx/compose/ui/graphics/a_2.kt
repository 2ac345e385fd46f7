// Compose's graphicsLayer modifiers under the obfuscated names the compiled code calls: the layer's
// block or its scale and alpha are recorded on the chain; nothing is drawn.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.record

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, layerBlock: (Any?) -> Unit) = modifier.record("graphicsLayer", layerBlock)

    /** graphicsLayer(scaleX, scaleY, alpha, translationX, shape); [defaults] marks the rest left out. */
    @JvmStatic
    fun b(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, shape: Shape?, defaults: Int) =
        modifier.record("graphicsLayer", scaleX, scaleY, alpha, translationX, shape)
}
