// Stand-in for the paywall library's controller of a shown paywall: active while its screen is.
package paywallui

class PaywallController {
    var active = false
        private set

    fun activate() {
        active = true
    }

    fun deactivate() {
        active = false
    }
}
