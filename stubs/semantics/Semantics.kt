// Compose's semantics under the names the code uses in this package: a node's configuration, and
// a semantics node with its bounds and the layout it is on.
package semantics

typealias HitTestResult = androidx.compose.ui.semantics.SemanticsConfiguration

class HitPathEntry(val target: Target?, val bounds: android.graphics.Rect) {
    class Target(val layoutNode: b2.i0_2?)
}
