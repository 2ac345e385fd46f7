// Stand-in for the paywall library's button actions as a paywall's JSON configures them: buy a
// package (this one, its product, the selected one, or on the web), restore, go back, navigate,
// a custom action, close the workflow, or nothing. A purchase says how its page opens and whether
// the paywall closes once bought; a web checkout's URL is the same in every locale.
package app.checkout2

import app.locale.LocalizedUrls
import links.OpenMethod
import purchases.OfferedPackage

sealed interface PaywallAction {
    val description: String
}

data class PurchaseProduct(
    val storePackage: OfferedPackage?,
    val openMethod: OpenMethod = OpenMethod.UNKNOWN,
    val autoDismiss: Boolean = true,
) : PaywallAction {
    override val description get() = "purchase_product"
    val product get() = storePackage
}

object PurchaseSelected : PaywallAction {
    override val description get() = "purchase_selected"
    val openMethod get() = OpenMethod.UNKNOWN
    val autoDismiss get() = true
}

data class PurchaseCheckout(
    val storePackage: OfferedPackage?,
    val url: String,
    val openMethod: OpenMethod = OpenMethod.EXTERNAL_BROWSER,
    val autoDismiss: Boolean = true,
    val packageParam: String? = null,
    val offeringParam: String? = null,
    val placementParam: String? = null,
) : PaywallAction {
    override val description get() = "web_checkout"
    val product get() = storePackage
    val urls get() = LocalizedUrls(url)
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
