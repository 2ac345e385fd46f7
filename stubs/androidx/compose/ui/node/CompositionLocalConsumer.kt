// Stand-in for Compose's reading of a composition local from a modifier node: a node is not in a
// composition here, so it reads the local's default.
package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Modifier

fun <T> Modifier.Node.currentValueOf(local: CompositionLocal<T>): T = local.defaultValue()
