// An action a merged list body remembers around its list state and size state; no caller settles
// what it does.
package app.paywall2

class ClickAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : () -> Any? {
    override fun invoke(): Any? = Unit
}
