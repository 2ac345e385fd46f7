// Stand-in for the paywall library's button actions as a paywall's JSON configures them: buy a
// package (this one, its product, the selected one, or on the web), restore, go back, navigate,
// a custom action, close the workflow, or nothing.
package app.checkout2

import purchases.OfferedPackage

sealed interface PaywallAction {
    val description: String
}

data class PurchaseProduct(val storePackage: OfferedPackage?) : PaywallAction {
    override val description get() = "purchase_product"
}

object PurchaseSelected : PaywallAction {
    override val description get() = "purchase_selected"
}

data class PurchaseCheckout(val storePackage: OfferedPackage?, val url: String) : PaywallAction {
    override val description get() = "web_checkout"
}

object RestorePurchases : PaywallAction {
    override val description get() = "restore_purchases"
}

object NavigateBack : PaywallAction {
    override val description get() = "navigate_back"
}

data class CustomAction(val name: String) : PaywallAction {
    override val description get() = "custom"
}

object CloseWorkflow : PaywallAction {
    override val description get() = "close_workflow"
}

object NoAction : PaywallAction {
    override val description get() = "none"
}
