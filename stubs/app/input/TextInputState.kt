// Compose's legacy text input under the names the code uses in this package: the request a text
// input session starts with (the value, its layout, what edits go to, the field's state and
// selection manager, and the view configuration), and the cursor's state, whose alpha blinks.
package app.input

class TextInputState {
    var selectionOffset: textinput.SelectionOffset? = null
    var layoutInfo: textinput.LayoutInfo? = null
    var dispatcher: Any? = null
    var callback: Function1<*, *>? = null
    var primary: Any? = null
    var secondary: Any? = null
    var direction: paywall.ui.internal.DirectionValue? = null
}

interface TextSelectionState {
    val cursorAlpha: CursorAlpha

    fun interface CursorAlpha {
        fun floatValue(): Float
    }
}
