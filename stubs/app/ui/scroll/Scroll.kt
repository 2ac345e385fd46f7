// Stand-in for the paywall library's scrolling of a stack along its target axis: recorded on the
// chain, as nothing is laid out to scroll here.
package app.ui.scroll

import androidx.compose.ui.Modifier
import androidx.compose.ui.record

fun Modifier.scrollWith(effect: Any, target: Any): Modifier = record("scroll", effect, target)
