// Stand-in for the paywall library's view model of a presented paywall: the offering, the package
// selected, whether a purchase or restore is running and the last error, and the actions that
// buy, restore, track and close (through the dismiss request its activity hands in), through the
// purchases SDK and the app's listener.
package app.paywall

import android.app.Activity
import analytics.ButtonType
import androidx.compose.runtime.mutableStateOf
import purchases.OfferedPackage
import purchases.Offering
import purchases.Purchases
import zd.PurchaseListener

class PaywallViewModel(
    val activity: Activity,
    val offering: Offering,
    val listener: PurchaseListener?,
    val dismissRequest: () -> Any? = { activity.finish() },
) {
    val selectedPackage = mutableStateOf(offering.availablePackages.firstOrNull())
    val actionInProgress = mutableStateOf(false)
    val error = mutableStateOf<String?>(null)

    /** What was tracked, as "type name value url". */
    val events = ArrayList<String>()

    fun trackEvent(type: ButtonType, name: String, value: String, url: String?) {
        events.add(listOfNotNull(type.name, name, value, url).joinToString(" "))
    }

    fun d(type: ButtonType, name: String, value: String, url: String?) = trackEvent(type, name, value, url)

    fun selectPackage(pkg: OfferedPackage) {
        selectedPackage.value = pkg
    }

    /** A legacy template's package selected. */
    fun select(pkg: app.template.PackageState) = selectPackage(pkg.rcPackage)

    fun purchaseSelectedPackage(activity: Activity?) {
        val pkg = selectedPackage.value ?: return
        actionInProgress.value = true
        error.value = null
        listener?.onPurchaseStarted(pkg)
        Purchases.purchase(activity ?: this.activity, pkg.product.id, { failure, cancelled ->
            actionInProgress.value = false
            error.value = failure.message
            if (cancelled) listener?.onPurchaseCancelled() else listener?.onPurchaseFailed(failure)
        }) { transaction, customerInfo ->
            actionInProgress.value = false
            transaction?.let { listener?.onPurchased(it, customerInfo) }
            closePaywall()
        }
    }

    fun p(activity: Activity?) = purchaseSelectedPackage(activity)

    fun t(): Boolean = actionInProgress.value

    fun restorePurchases() {
        actionInProgress.value = true
        error.value = null
        listener?.onRestoreStarted()
        Purchases.restorePurchases({ failure ->
            actionInProgress.value = false
            error.value = failure.message
            listener?.onRestoreFailed(failure)
        }) { customerInfo ->
            actionInProgress.value = false
            listener?.onRestored(customerInfo)
        }
    }

    fun o() = restorePurchases()

    /** Clears the error shown, as dismissing it does. */
    fun i() {
        error.value = null
    }

    fun closePaywall() {
        listener?.onClose()
        dismissRequest()
    }
}
