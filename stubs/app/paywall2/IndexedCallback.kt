// A callback class under the name the code uses. Kind 11 is Material 3's snackbar item finishing
// its animation: unless it is the current message, it leaves the host's items.
package app.paywall2

class IndexedCallback(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 11) {
            val host = second as m0.u0_2
            if (first != host.current) host.items.remove(first)
        }
        return Unit
    }
}
