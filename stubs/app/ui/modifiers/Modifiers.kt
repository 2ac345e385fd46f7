// Stand-in for the paywall library's modifier helpers: a block applied only when a condition
// holds, and an item's spacing in a stack (recorded).
package app.ui.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.record

fun Modifier.applyIf(condition: Boolean, block: (Any?) -> Any?): Modifier = if (condition) block(this) as Modifier else this

fun Modifier.applyItemSpacing(spacing: Float): Modifier = record("itemSpacing", spacing)
