// Stand-in for Compose's foundation: images are emitted as nodes, backgrounds are recorded on the
// modifier chain and nothing is drawn.
package androidx.compose.foundation

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Node
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.record

@Composable
fun Image(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier) {
    currentComposer.emit(Node("Image", modifier).apply { description = contentDescription })
}

/** A clickable modifier: the node it is on can be pressed while [enabled]. */
class ClickableElement(val enabled: Boolean, val onClick: () -> Unit) : Modifier.Element

fun Modifier.clickable(enabled: Boolean = true, onClick: () -> Unit) = then(ClickableElement(enabled, onClick))

fun Modifier.background(color: Color) = record("background", color)

/** A border of [width] drawn with [brush] along [shape]; recorded, as nothing is drawn. */
data class BorderModifierNodeElement(val width: Dp, val brush: Brush, val shape: Shape) : Modifier.Element

fun Modifier.background(brush: Brush) = record("background", brush)

@Composable
fun isSystemInDarkTheme(): Boolean =
    LocalContext.current.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
        Configuration.UI_MODE_NIGHT_YES
