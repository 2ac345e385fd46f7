package billing

/** A package offered on the default paywall: what it is called and what it costs. */
data class PaywallPackage(val identifier: String, val title: String, val price: String)
