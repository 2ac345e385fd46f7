/*
 * Turns a button tap into tracking plus an asynchronous action, or forwards arguments to a
 * purchases sync, as one no-argument callback whose untyped fields are cast differently per case.
 * In case 0 the holder's derived action is read, the loading flag and processing state are raised,
 * an analytics event is chosen by whether the style's action is a purchase, and the action is
 * launched on the captured scope. Any other case casts the same seven fields to the argument types
 * of sync.
 */
package components

import actions.NavigateAction
import actions.ResolvedAction
import actions.UrlAction
import actions.UrlTarget
import analytics.ComponentEvent
import analytics.ComponentType
import androidx.compose.runtime.MutableState
import callbacks.ResultCallback
import events.purchaseButtonEvent
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import links.OpenMethod
import navigation.resolveUrl
import products.productIdentifier
import purchases.PurchasesManager
import purchases.StorePackage
import state.ComponentsState
import style.ButtonStyle
import style.CloseWorkflow
import style.CustomAction
import style.CustomDestination
import style.CustomerCenter
import style.NavigateBack
import style.NavigateTo
import style.NoAction
import style.PurchaseCheckout
import app.checkout2.PurchasePackage
import style.PurchaseProduct
import style.PurchaseSelected
import style.RestorePurchases
import style.Sheet
import tracking.EventTracker
import androidx.lifecycle.CoroutineLambda

/**
 * Case 0 handles a button tap: tracks it and launches the resolved action.
 * Any other case forwards its arguments to [PurchasesManager.sync].
 */
class ActionLambda(
    val holder: Any?,
    val state: Any?,
    val style: Any?,
    val events: Any?,
    val scope: Any?,
    val loading: Any?,
    val onAction: Any?,
    val caseIndex: Int,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {

        // Any nonzero index takes the else branch, where events and scope are joined into one
        // list, so sync receives five arguments built from the seven fields.
        if (caseIndex == 0) {
            val purchaseLogic = holder as StyleHolder
            val localState = state as ComponentsState
            val localStyle = style as ButtonStyle
            val localEvents = events as EventTracker

            // A null derived action ends the tap here, before the loading flag or processing state
            // is touched, so nothing is left marked busy.
            var value =
                purchaseLogic.lazyValue.value
                    ?: return
            val localIsCurrentlyPurchasing = loading as MutableState<Boolean>
            localIsCurrentlyPurchasing.value = true
            localState.update(isProcessing = true)

            val action = localStyle.action
            // PurchaseSelected counts as a purchase although it carries no package, so its package
            // always comes from the selected item in the fallback below.
            val isPurchase = when (action) {
                is PurchasePackage, is PurchaseProduct, is PurchaseSelected, is PurchaseCheckout -> true
                is RestorePurchases, is NavigateBack, is NavigateTo, is CustomAction, is CloseWorkflow,
                is NoAction -> false
            }

            if (isPurchase) {
                // The action's own package wins; when the branch yields null the selected item's
                // package is used, and the package fields of the event become null if that is
                // absent too.
                val storePackage: StorePackage? = when (action) {
                    is PurchasePackage -> action.rcPackage
                    is PurchaseProduct -> action.storePackage
                    is PurchaseCheckout -> action.storePackage
                    else -> null
                } ?: localState.selectedItem()?.storePackage

                // Only a UrlAction with a known open method gets its URL resolved against the
                // state; UNKNOWN and every other action type leave the URL null.
                val url = if (value is UrlAction) {
                    when (value.openMethod) {
                        OpenMethod.EXTERNAL_BROWSER, OpenMethod.IN_APP_BROWSER, OpenMethod.DEEP_LINK ->
                            resolveUrl(localState, value)

                        OpenMethod.UNKNOWN -> null
                    }
                } else {
                    null
                }
                // The resolved URL is copied into the action, so the launched block receives the
                // resolved form rather than the one read from the holder.
                if (value is UrlAction && url != null) {
                    value = value.copy(resolvedUrl = url)
                }

                localEvents.track(
                    purchaseButtonEvent(
                        localStyle.name,
                        action.description,
                        url,
                        storePackage?.identifier,
                        storePackage?.product?.let { productIdentifier(it) }
                    )
                )
            } else {
                // Only a NavigateAction whose target is a UrlTarget supplies a URL, and it is
                // reported only for custom destinations.
                val url = ((value as? NavigateAction)?.target as? UrlTarget)?.url

                // A custom destination reports its own value plus the URL above; purchase kinds,
                // CustomAction and NoAction map to null.
                val interaction = when (action) {
                    is RestorePurchases -> ButtonComponentInteraction("restore_purchases")
                    is NavigateBack -> ButtonComponentInteraction("navigate_back")
                    is CloseWorkflow -> ButtonComponentInteraction("close_workflow")
                    is NavigateTo -> when (val destination = action.destination) {
                        is CustomerCenter -> ButtonComponentInteraction("navigate_to_customer_center")
                        is CustomDestination -> ButtonComponentInteraction(destination.value, url)
                        is Sheet -> ButtonComponentInteraction("navigate_to_sheet")
                    }

                    is PurchasePackage, is PurchaseProduct, is PurchaseSelected, is PurchaseCheckout,
                    is CustomAction, is NoAction -> null
                }

                // A null interaction skips tracking, so CustomAction and NoAction taps send no
                // component event.
                if (interaction != null) {
                    localEvents.track(
                        ComponentEvent(
                            ComponentType.BUTTON,
                            localStyle.name,
                            interaction.value,
                            interaction.url
                        )
                    )
                }
            }

            val localScope = scope as CoroutineScope
            val localOnNavigate = onAction as suspend (ResolvedAction) -> Unit
            // launch returns at once, and track has already been called; the block receives the
            // callback, the possibly URL-resolved action, the state and the loading flag.
            localScope.launch(
                block = CoroutineLambda(
                    localOnNavigate,
                    value,
                    localState,
                    localIsCurrentlyPurchasing,
                    null,
                    4
                ) as suspend CoroutineScope.() -> Unit
            )

        } else {
            (holder as PurchasesManager).sync(
                state as Set<Any?>,
                style as Set<Any?>,
                (events as Collection<Any?>) + (scope as List<Any?>),
                loading as Date,
                onAction as ResultCallback
            )
        }
    }
}
