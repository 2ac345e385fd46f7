// Stand-in for the paywall library's shape of a component: its content is clipped to it.
package app.ui.items

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

fun Modifier.applyGraphic(shape: j1.m0_2): Modifier = clip(shape)
