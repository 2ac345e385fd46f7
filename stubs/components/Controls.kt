// Stand-in for the paywall library's tab control components: its buttons or its toggle, each
// with the content its style's stack is made from.
package components

sealed interface ControlComponent {
    val content: Any?
}

class ButtonsControl(override val content: Any?) : ControlComponent

class ToggleControl(override val content: Any?) : ControlComponent

/** A name that app/flow/DispatchLambda imports and no body there reads: a plain marker. */
interface Holder
