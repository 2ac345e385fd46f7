// Stand-in for the paywall library's remembered scroll position of a stack.
package app.ui.effects

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

fun rememberScrollEffect(): Any = remember { mutableStateOf(0) }
