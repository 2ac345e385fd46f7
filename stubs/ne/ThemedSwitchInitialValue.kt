// The paywall library's first value of its themed switch, computed from the paywall's state: no
// caller settles what it reads, so the switch starts off.
package ne

class ThemedSwitchInitialValue(private val state: app.paywall.state.PaywallState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = false
}
