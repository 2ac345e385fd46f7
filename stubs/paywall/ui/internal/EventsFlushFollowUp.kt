// The events flush's follow-up after an error (amazon.billing.PurchaseFlowLambda 7): whether the
// events count as sent, the store they came from and the events. Its body is not in the first
// commit and no caller settles it, so it does nothing.
package paywall.ui.internal

class EventsFlushFollowUp(
    private val markSent: Boolean, private val store: oc.e_2, private val events: List<*>, private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = Unit
}
