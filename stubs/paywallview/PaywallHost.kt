// Stand-in for the paywall library's view that a hybrid app shows a paywall in: the listener its
// events go to, if any.
package paywallview

import paywall.PaywallEventListener

class PaywallHost {
    var listener: PaywallEventListener? = null
}
