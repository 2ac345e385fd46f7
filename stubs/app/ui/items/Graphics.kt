// Stand-in for the paywall library's shape of a component: its content is clipped to it.
package app.ui.items

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

fun Modifier.applyGraphic(shape: Shape): Modifier = clip(shape)
