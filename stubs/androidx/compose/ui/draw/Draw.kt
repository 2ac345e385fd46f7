// Stand-in for Compose's drawing modifiers: they are recorded on the chain, nothing is drawn.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.record
import androidx.compose.ui.unit.Dp

fun Modifier.clip(shape: Shape) = record("clip", shape)

fun Modifier.drawBehind(onDraw: DrawScope.() -> Unit) = record("drawBehind", onDraw)

fun Modifier.shadow(elevation: Dp, shape: Shape, ambientColor: Color, spotColor: Color) =
    record("shadow", elevation, shape, ambientColor, spotColor)
