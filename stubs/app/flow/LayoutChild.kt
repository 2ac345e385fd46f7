// Names a merged lambda of this package uses: a child a layout places in a placement scope, and a
// text field's state holder (its State, which the lambda only casts).
package app.flow

fun interface LayoutChild {
    fun place(scope: androidx.compose.ui.layout.Placeable.PlacementScope)
}

interface TextInputStateHolder {
    interface State
}
