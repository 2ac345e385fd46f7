// Stand-in for Compose's selectable modifier: the node it is on can be pressed and shows whether
// it is selected.
package androidx.compose.foundation.selection

import androidx.compose.ui.Modifier

class SelectableElement(val selected: Boolean, val onClick: () -> Unit) : Modifier.Element

fun Modifier.selectable(selected: Boolean, onClick: () -> Unit) = then(SelectableElement(selected, onClick))
