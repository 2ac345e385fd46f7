// Stand-in for Compose's layout coordinates: whether the layout is attached, its size (packed, [k])
// and its transform to the screen, applied to a matrix.
package androidx.compose.ui.layout

import androidx.compose.ui.graphics.Matrix

interface LayoutCoordinates {
    val isAttached: Boolean
    fun k(): Long
    fun transformToScreen(matrix: Matrix)
}
