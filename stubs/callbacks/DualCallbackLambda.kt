// A block holding two callbacks (an action and a size callback) that a merged body hands to
// ui.Modifiers.wrap; no caller settles what it does, so it keeps them and does nothing.
package callbacks

class DualCallbackLambda(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}
