// Compose's semantics under the names the code uses in this package: a node's configuration, and
// a semantics node with its bounds and the layout it is on.
package semantics

typealias HitTestResult = androidx.compose.ui.semantics.SemanticsConfiguration

class HitPathEntry(val target: Target?, val bounds: android.graphics.Rect) {
    class Target(val layoutNode: b2.i0_2?)
}

/** A semantics block's receiver, and the setters a merged block calls on it (state, text). */
typealias UiConfigResult = androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsHelpers {
    @JvmStatic
    fun setState(receiver: UiConfigResult, state: Boolean) = receiver.set("state", state)

    @JvmStatic
    fun setText(receiver: UiConfigResult, text: androidx.compose.ui.text.AnnotatedString) = receiver.set("text", text)
}
