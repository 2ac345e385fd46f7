// Stand-in for the paywall library's conditional modifier: the block's modifier only when the
// condition holds.
package ui

import androidx.compose.ui.Modifier

fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier = if (condition) block() else this
