// Stand-in for the paywall library's making of a tab control's style: a factory makes the stack
// of the control's content in a selection scope (or fails), and the style holds that stack.
package app.checkout2

/** Where a control's content is made; no caller reads a member of it. */
interface SelectionScope

fun interface StyleFactory {
    fun createStack(scope: SelectionScope, content: Any?): nf.Outcome<Any?, Any?>
}

class ButtonsControlStyle(@JvmField val stack: ComponentStack)

class ToggleControlStyle(@JvmField val stack: ComponentStack)

/** A view that tells when it is scrolled to its bottom. */
interface ScrollAwareView {
    var onScrolledToBottom: (() -> Any?)?
    val scrolledToBottom: Boolean
}
