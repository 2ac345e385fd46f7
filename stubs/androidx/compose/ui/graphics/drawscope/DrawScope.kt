// Compose's DrawScope under its readable name.
package androidx.compose.ui.graphics.drawscope

typealias DrawScope = l1.d_2
