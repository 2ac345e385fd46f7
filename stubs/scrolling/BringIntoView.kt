// Stand-in for Compose's bringIntoView on a node: it asks the scrollable parents to show the
// rectangle. The stand-in lays nothing out on a screen, so no parent has anything to scroll.
package scrolling

import androidx.compose.ui.Modifier
import geometry.Bounds

suspend fun Modifier.Node.bringIntoView(rect: Bounds?) = Unit
