package app.input

import androidx.compose.ui.graphics.Matrix

/**
 * Turns a local-to-window transform into a local-to-screen transform
 * that we report to the input method.
 */
public class LocalToScreenAdapter(private val node: LegacyTextInputNode) : (Matrix) -> Unit {
    override fun invoke(matrix: Matrix) {
        // Only transform while the node's layout coordinates are attached.
        node.layoutCoordinates?.takeIf { it.isAttached }?.transformToScreen(matrix)
    }
}
