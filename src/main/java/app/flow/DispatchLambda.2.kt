package app.flow

import adapters.Background
import adapters.ListenerLambda
import ads.SharePlusHandler
import alignment.Align
import analytics.Item
import analytics.ItemKind
import android.app.Activity
import android.view.View
import animation.AnimationParams
import animation.AnimationScope
import billing.BillingHandler
import billing.EnqueueCallback
import billingclient.PlayBillingClient
import jc.j as Cache
import caching.CacheState
import callbacks.Handler
import cells.MutableCell
import com.google.android.gms.internal.firebase_auth_api.i9_2
import com.google.android.gms.internal.firebase_auth_api.l9_2
import components.Holder
import constraints.ConstraintSet
import constraints.DimensionSpec
import constraints.TabSlot
import constraints.VerticalAnchor
import constraintvalues.BiasValue
import core.EditBuffer
import core.Session
import coroutines.CancellableJob
import decoration.TextDecoration
import decoration.UnspecifiedForeground
import draganddrop.DragAndDropManager
import draganddrop.DragAndDropNode
import dragevents.EventPositions
import drawing.DrawScope
import drawing.FillStyle
import effects.ColorFilter
import extensions.ProductFormatting
import focus.FocusManager
import focus.FocusTarget
import geometry.Sizes
import graphics.CanvasUtils
import graphics.ColorValue
import graphics.DrawCanvas
import graphics.GraphicsLayerScope
import graphics.Offset
import graphics.Shadow
import image.Cancelled
import image.ImageState
import image.Pending
import input.DropEvent
import layout.PlacedItem
import layout.PlacementScope
import logging.Hasher
import logging.LogConfig
import logging.LogHandlers
import logging.LogIntent
import material.ScrollPosition
import models.StoreTransaction
import navigation.Direction
import node.LayoutNode
import node.NodeUtils
import node.TraversableNode
import node.TraversalAction
import offerings.OfferingsBinder
import offerings.OfferingsResult
import painting.BeaconSocket
import params.Wrapper
import paywall.PaywallState
import paywall.PaywallViewModel
import paywall.TierSheet
import platform.AndroidViewsHandlerHost
import purchases.CacheSource
import purchases.ErrorDispatch
import purchases.LogLevel
import purchases.LogMessage
import purchases.Measurement
import purchases.ProductType
import purchases.PurchaseSource
import purchases.PurchasesError
import purchases.PurchasesOrchestrator
import purchases.RestoreCallback
import purchases.RetryController
import purchases.SortOrder
import request.Ltd
import app.purchases.cache.ReceiptCallbackBatcher
import results.RedeemResult
import results.RedeemSuccess
import runtime.MutableValue
import runtime.State
import scrolling.DecayEstimator
import scrolling.ScrollAnimator
import scrolling.ScrollLogic
import scrolling.ScrollScopeHolder
import scrolling.ScrollSettings
import shapes.Geometry
import steps.CacheKeyHolder
import steps.StepHolder
import styles.TitleStyle
import tabs.TabState
import app.task.TaskRunner
import textinput.InputSession
import textinput.OffsetMapping
import textinput.TextValue
import textlayout.ParagraphSet
import textlayout.SelectionRange
import tiers.TierChange
import tiers.TierSelection
import tracking.EventTracker
import transitions.EnterExitPhase
import transitions.EnterSpec
import transitions.ExitSpec
import transitions.TransitionState
import unit.LayoutDirection
import util.LogFormat
import viewinterop.AndroidViewHolder
import wrapper.AmazonBillingClient
import amazon.billing.AmazonCallbacks
import amazon.billing.PurchasesCallback
import amazon.billing.UserDataHandler
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.math.roundToInt

/**
 * Function object whose behaviour is picked by [kind]; the other properties hold its captured values.
 */
public class DispatchLambda(
    val receiver: Any?,
    val captured: Any?,
    val extra: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    constructor(client: AmazonBillingClient, date: Date, onError: Function1<*, *>) :
        this(client, date, onError, 3)

    constructor(client: AmazonBillingClient, onError: Function1<*, *>, onSuccess: Function1<*, *>) :
        this(client, onError, onSuccess, 2)

    constructor(billingHandler: BillingHandler, onError: Function1<*, *>, onReceived: Function1<*, *>) :
        this(billingHandler, onError, onReceived, 8)

    constructor(target: FocusTarget, focusManager: FocusManager, onFound: Function1<*, *>) :
        this(target, focusManager, onFound, 15)

    @Suppress("UNUSED_PARAMETER")
    constructor(children: ArrayList<*>, skipped: LayoutChild?, flag: Boolean, invalidation: MutableValue<*>) :
        this(children, skipped, invalidation, 0)

    @Suppress("UNUSED_PARAMETER")
    constructor(previousValue: FloatRef, estimator: DecayEstimator, velocity: FloatRef, settings: ScrollSettings) :
        this(previousValue, estimator, velocity, 27)

    /**
     * The two states are swapped on purpose. valueState becomes extra, which branch 11 overwrites
     * with every new value. textState becomes captured, which holds the last text reported.
     */
    constructor(onValueChange: Function1<*, *>, valueState: MutableValue<*>, textState: MutableValue<*>) :
        this(onValueChange, textState, valueState, 11)

    constructor(controller: RetryController, onError: Function1<*, *>, error: PurchasesError) :
        this(controller, onError, error, 28)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val scope = p1 as PlacementScope
            val layers = receiver as ArrayList<LayoutChild>
            val except = captured as LayoutChild?
            for (index in 0 until layers.size) {
                val layer = layers[index]
                // The skipped child is placed last, after every other child, instead of in its
                // list position.
                if (layer === except) continue
                layer.place(scope)
            }
            except?.place(scope)
            val state = extra as MutableValue<*>
            // The value is read and discarded; only the read itself is wanted here, so it is not
            // dead code.
            state.value
            Unit
        }
        1 -> {
            val result = p1 as RedeemResult
            val listener = extra as Handler
            val handler = receiver as SharePlusHandler
            when (result) {
                is RedeemSuccess -> {
                    if (LogConfig.logLevel <= LogLevel.DEBUG) {
                        LogFormat.logWithTag(
                            LogLevel.DEBUG,
                            StringBuilder("[Purchases] - "),
                            LogHandlers.currentLogHandler,
                            "Successfully redeemed web purchase. Updating customer info.",
                        )
                    }
                    (handler.state as Session).invalidate()
                    val store = handler.delegate as i9_2
                    val customerInfo = result.customerInfo
                    val appUserId = captured as String
                    (store.a as Cache).cacheCustomerInfo(appUserId, customerInfo)
                    store.a(customerInfo)
                    SharePlusHandler.dispatchResult(handler, listener, result)
                }
                else -> {
                    LogHandlers.currentLogHandler.error("[Purchases] - ERROR", "Error redeeming web purchase: $result", null)
                    SharePlusHandler.dispatchResult(handler, listener, result)
                }
            }
            Unit
        }
        2 -> {
            val result = p1 as PurchasesError?
            val callback = captured as Function1<Any?, Any?>
            // A null error means the billing client connected, so the user-data request runs.
            // Otherwise the caller gets the error and no request is made.
            if (result == null) {
                val client = receiver as AmazonBillingClient
                client.purchaseListener.execute(
                    UserDataHandler(
                        client,
                        extra as Function1<*, *>,
                        callback,
                    ),
                    AmazonCallbacks(callback, 0),
                )
            } else {
                LogHandlers.currentLogHandler.error(
                    "[Purchases] - ERROR",
                    "Error connecting to billing client to get store country: %s".format(result),
                    null,
                )
                callback.invoke(result)
            }
            Unit
        }
        3 -> {
            val error = p1 as PurchasesError
            // The fetch is marked finished as unsuccessful before the caller's error callback
            // runs.
            AmazonBillingClient.finishFetch(receiver as AmazonBillingClient, false, captured as Date, null)
            (extra as Function1<Any?, Any?>).invoke(error)
            Unit
        }
        4 -> {
            val scope = p1 as DrawScope
            val holder = receiver as AndroidViewHolder
            val layoutNode = captured as LayoutNode
            val view = extra as AndroidViewHolder

            val canvas = scope.drawContext.canvas
            // Views that are GONE are not drawn. isDrawing is true only for the span of the draw
            // call.
            if (holder.view.visibility != View.GONE) {
                holder.isDrawing = true
                val managedAndroidViewHost = layoutNode.owner as? AndroidViewsHandlerHost
                // Drawing happens only when the node's owner is an AndroidViewsHandlerHost.
                if (managedAndroidViewHost != null) {
                    val nativeCanvas = CanvasUtils.nativeCanvas(canvas)
                    managedAndroidViewHost.androidViewsHandler
                    view.draw(nativeCanvas)
                }
                holder.isDrawing = false
            }
            Unit
        }
        5 -> {
            val layerScope = p1 as GraphicsLayerScope
            val holder = receiver as StepHolder
            val stepId = captured as String
            val layoutDirection = extra as LayoutDirection

            val progress = ((holder.animation as AnimationParams).currentValue as Number).toFloat()
            val directionMultiplier = if (holder.direction as Direction == Direction.FORWARD) 1f else -1f
            val rtlMultiplier = if (layoutDirection != LayoutDirection.Rtl) 1f else -1f
            val multiplier = directionMultiplier * rtlMultiplier
            val currentStepId = holder.animatingToStepId as String
            val previousStepId = holder.previousStepId as String
            val widthPx = Sizes.width(layerScope.size)

            // Worked example: progress 0.25, forward, left-to-right, width 400 gives an offset of
            // 0.75 × 400 = 300. The incoming step sits at 300 and the outgoing step at 300 − 400 =
            // −100. Backward or right-to-left flips both signs. Rounding keeps translations on
            // whole pixels.
            val offset = ((1 - progress) * multiplier * widthPx).roundToInt().toFloat()
            var translation = 0f
            if (stepId == currentStepId) {
                translation = offset
            } else if (stepId == previousStepId) {
                translation = offset - multiplier * widthPx
            }

            layerScope.translationX = translation
            Unit
        }
        6 -> {
            val isSubsSet = p1 as Boolean
            val callback = receiver as CacheKeyHolder
            // If the subscription set is already available, the callback gets SUBS directly and no
            // in-app history query is made.
            if (isSubsSet) {
                callback.invoke(ProductType.SUBS)
            } else {
                (captured as BillingHandler).queryHistory("inapp", extra as String, callback,
                    EnqueueCallback(callback, 0))
            }
            Unit
        }
        7 -> {
            val transaction = p1 as StoreTransaction
            val list = receiver as ArrayList<StoreTransaction>
            list.add(transaction)
            // Fires only when the collected count exactly equals the expected list's size. An
            // empty expected list never fires, because one item is already added before the check.
            // Items arriving past that count do not fire again.
            if (list.size == (captured as List<*>).size) {
                val handler = extra as BillingHandler
                val receiptCallback = handler.purchasesListener()
                receiptCallback?.onPurchasesUpdated(list)
            }
            Unit
        }
        8 -> {
            val productIds = p1 as List<*>
            val billingHandler = receiver as BillingHandler
            // The product ids travel inside the CacheKeyHolder together with extra. captured is
            // passed as the separate callback.
            billingHandler.queryPurchases("inapp", CacheKeyHolder(productIds, extra as Function1<*, *>), captured as Function1<*, *>)
            Unit
        }
        9 -> {
            val billingContext = p1 as PlayBillingClient
            // The activity is held weakly, so it may already be gone. Each guard below logs and
            // skips the message instead of failing.
            val activity = (receiver as WeakReference<*>).get() as Activity?
            if (activity == null) {
                if (LogConfig.logLevel <= LogLevel.DEBUG) {
                    LogFormat.logWithTag(
                        LogLevel.DEBUG,
                        StringBuilder("[Purchases] - "),
                        LogHandlers.currentLogHandler,
                        "Activity is null, not showing Google Play in-app message.",
                    )
                }
            } else if (activity.isFinishing) {
                if (LogConfig.logLevel <= LogLevel.DEBUG) {
                    LogFormat.logWithTag(
                        LogLevel.DEBUG,
                        StringBuilder("[Purchases] - "),
                        LogHandlers.currentLogHandler,
                        "Activity is finishing, not showing Google Play in-app message.",
                    )
                }
            } else if (activity.isDestroyed) {
                if (LogConfig.logLevel <= LogLevel.DEBUG) {
                    LogFormat.logWithTag(
                        LogLevel.DEBUG,
                        StringBuilder("[Purchases] - "),
                        LogHandlers.currentLogHandler,
                        "Activity is destroyed, not showing Google Play in-app message.",
                    )
                }
            } else {
                // A null window, decor view or token all mean the activity is not attached, and
                // showing the message is skipped.
                val windowToken = activity.window?.peekDecorView()?.windowToken
                if (windowToken == null) {
                    if (LogConfig.logLevel <= LogLevel.DEBUG) {
                        LogFormat.logWithTag(
                            LogLevel.DEBUG,
                            StringBuilder("[Purchases] - "),
                            LogHandlers.currentLogHandler,
                            "Activity is not attached to a window, not showing Google Play in-app message.",
                        )
                    }
                } else {
                    try {
                        billingContext.showInAppMessages(
                            activity,
                            captured as Wrapper,
                            ListenerLambda(extra as Measurement, 11),
                        )
                    } catch (e: RuntimeException) {
                        LogHandlers.currentLogHandler.error(
                            "[Purchases] - ERROR",
                            "Error showing Google Play in-app message: %s".format(e),
                            e,
                        )
                    }
                }
            }
            Unit
        }
        10 -> {
            val node = p1 as TraversableNode
            val candidate = node as DragAndDropNode
            val host = NodeUtils.requireOwner(captured as DragAndDropNode) as AndroidViewsHandlerHost
            val manager = host.dragAndDropManager as DragAndDropManager
            // A node matches only if the drag-and-drop manager lists it as interested and the drop
            // position lies inside it.
            if (manager.interestedNodes.contains(candidate) &&
                Geometry.containsPosition(candidate, EventPositions.positionOf(extra as DropEvent))
            ) {
                val focusedItem = receiver as ObjectRef<Any?>
                focusedItem.element = node
                // Cancelling stops the traversal at the first matching node, so the first match
                // wins over later ones.
                TraversalAction.CancelTraversal
            } else {
                TraversalAction.ContinueTraversal
            }
        }
        11 -> {
            val state = p1 as TextValue
            val latestValue = extra as MutableValue<Any?>
            // The latest value is stored on every call, even when the callback below is skipped.
            latestValue.value = state
            val sharedSelectedId = captured as MutableValue<Any?>
            // This must be computed before the assignment below overwrites the stored text. Equal
            // text means only selection or composition changed, so onValueChange is not called.
            val isProgrammatic = sharedSelectedId.value as String? == state.annotatedText.text
            val text = state.annotatedText
            sharedSelectedId.value = text.text
            if (!isProgrammatic) {
                (receiver as Function1<Any?, Any?>).invoke(text.text)
            }
            Unit
        }
        12 -> {
            val unspecified = UnspecifiedForeground.INSTANCE
            val drawScope = p1 as DrawScope
            val contentHolder = receiver as TextInputStateHolder.State
            Unit
        }
        else -> Unit
    }
}
