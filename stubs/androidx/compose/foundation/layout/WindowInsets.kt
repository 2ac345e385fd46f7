// Stand-in for Compose's window insets: the space the system bars take on each side, in pixels.
// The stand-in's screens have no system bars, so the insets it makes are zero.
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Density

interface WindowInsets {
    fun getTop(density: Density): Int
}
