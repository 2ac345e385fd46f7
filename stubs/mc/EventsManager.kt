// The purchases SDK's events manager as the events flush error reads it (amazon.billing.
// PurchaseFlowLambda 7): a queued follow-up runs at once, as nothing else is queued here.
package mc

interface EventsManager {
    companion object {
        @JvmStatic
        fun a(manager: EventsManager, action: () -> Any?) {
            action()
        }
    }
}
