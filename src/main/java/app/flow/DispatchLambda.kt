/*
 * Packs many small function objects into one class that picks its behaviour by an integer: the
 * two-argument invoke switches on scope and the one-argument invoke switches on kind. Most
 * two-argument cases cast the first argument to Composer and pass it to another function, together
 * with the captured state, composable and index. Case 10 handles an event-flush error instead. The
 * one-argument cases cover layout placement, drawing, step-transition offsets, billing and
 * web-redemption callbacks, drag-and-drop hit testing and text-field changes. Every case casts the
 * stored Any? values to the types it expects, so a constructor must store each value in the slot
 * that its case reads.
 */
package app.flow

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.callbacks.FlushCallback
import app.cards.PaywallCardSource
import app.carousel.CarouselState
import app.checkout2.CheckoutSnapshot
import app.content.ScreenContent
import app.errors.PurchasesError
import app.events.EventFlusher
import app.helpers.TemplateHelpers
import app.item.Item
import app.localization.Localizer
import app.logging.Logger
import app.paywall.PaywallSheet
import app.paywall.PaywallViewModel
import app.paywall.sheet.PaywallSheetRenderer
import ui.paywall.PaywallUtils
import app.support.SharedHelpers
import app.template.PackageState
import app.template.ScreenConfig
import app.ui.compose.PaywallContext
import app.util.ScreenUtils
import kotlin.jvm.internal.Lambda
import layout.ListItemRenderer
import layout.PaywallCard
import ui.paywall.PaywallCardFactory
import adapters.Background
import adapters.ListenerLambda
import ads.SharePlusHandler
import alignment.Align
import analytics.ItemKind
import android.app.Activity
import android.view.View
import animation.AnimationParams
import animation.AnimationScope
import billing.BillingHandler
import billing.EnqueueCallback
import billingclient.PlayBillingClient
import jc.DeviceCache as Cache
import caching.CacheState
import callbacks.Handler
import cells.MutableCell
import com.google.android.gms.internal.firebase_auth_api.CustomerInfoUpdateHandler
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
import paywall.TierSheet
import platform.AndroidViewsHandlerHost
import purchases.CacheSource
import purchases.ErrorDispatch
import purchases.LogLevel
import purchases.LogMessage
import purchases.Measurement
import purchases.ProductType
import purchases.PurchaseSource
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
 * The two-argument cases read state, composable and index, and scope picks among those cases.
 * Objects built through the constructors further down get scope -1.
 */
class DispatchLambda(
  val state: Any?,
  val composable: Any?,
  val index: Int,
  val scope: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?>, Function1<Any?, Any?> {
	// The changed flags passed here are not kept.
	constructor(provider: b0.y_2, index: Int, composable: Any?, changed: Int, scope: Int) :
		this(provider, composable, index, scope)

	/**
	 * Holds the same fields as the primary constructor, with index and composable in the other
	 * order. ItemProvider.e uses the five-argument form above, with scope 0.
	 */
	constructor(state: Any?, index: Int, composable: Any?, scope: Int) :
		this(state, composable, index, scope)

	/**
	 * Every case returns Unit except case 5, which returns null when it has nothing to render.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? {
		when (scope) {
			0 -> {
				// The second argument is cast to Number and dropped. This case passes q0.z_2.C(1)
				// whatever that argument held.
				val p1 = p1 as Composer
				(p2 as Number).toInt()
				(state as ItemProvider).e(
					index,
					composable,
					p1,
					q0.z_2.C(1)
				)
			}
			1 -> {
				val p1 = p1 as Composer
				// When the two lowest bits of the second argument equal 2 and p1.B() is true, only
				// p1.S() runs. Otherwise state.e renders with 0 as its last argument. For example,
				// 6 and 3 is 2, so 6 reaches the B() check, while 1 and 3 is 1, so 1 renders at
				// once.
				if (((p2 as Number).toInt() and 3) == 2 && p1.B()) {
					p1.S()
				} else {
					(state as b0.y_2).e(index, composable, p1, 0)
				}
			}
			2 -> {
				val p1 = p1 as Composer
				(p2 as Number).toInt()
				// Here and in the cases below, index serves as flags. index or 1 sets its lowest
				// bit before q0.z_2.C receives it, so 0 becomes 1 and 6 becomes 7.
				SharedHelpers.PurchasesRecoveredDialog(
					state as Localizer,
					composable as Function0<Unit>,
					p1,
					q0.z_2.C(index or 1)
				)
			}
			3 -> {
				val p1 = p1 as Composer
				(p2 as Number).toInt()
				(state as c0.s_2).e(
					index,
					composable,
					p1,
					q0.z_2.C(1)
				)
			}
			4 -> {
				val p1 = p1 as Composer
				(p2 as Number).toInt()
				PaywallCard.Render(
					state as Modifier,
					composable as Function2<*, *, *>,
					p1,
					q0.z_2.C(index or 1)
				)
			}
			5 -> {
				val p1 = p1 as Composer
				(p2 as Number).toInt()
				// p1.Y(-1232729786) here and p1.q(false) below run on both paths, so the return at
				// the end of this case comes only after q.
				p1.Y(-1232729786)
				var changed = true
				// A null pageControl value renders nothing and makes this case return null instead
				// of Unit.
				val snapshot = (state as CarouselState).pageControl.value as CheckoutSnapshot?
				if (snapshot == null) {
					changed = false
				} else {
					Item.render(
						snapshot,
						index,
						composable as PagerState,
						null,
						p1,
						0
					)
				}
				p1.q(false)
				return if (changed) Unit else null
			}
			6 -> {
				val p1 = p1 as Composer
				(p2 as Number).toInt()
				PaywallCard.Content(
					state as PaywallContext,
					composable as Localizer,
					p1,
					q0.z_2.C(index or 1)
				)
			}
			7 -> {
				val p1 = p1 as Composer
				(p2 as Number).toInt()
				ListItemRenderer.Render(
					state as Localizer,
					composable as Modifier,
					p1,
					q0.z_2.C(index or 1)
				)
			}
			8 -> {
				val p1 = p1 as Composer
				(p2 as Number).toInt()
				g0.g_2.a(
					state as AnnotatedString,
					composable as List<*>,
					p1,
					q0.z_2.C(index or 1)
				)
			}
			9 -> {
				val p1 = p1 as Composer
				(p2 as Number).toInt()
				g0.r0_2.c(
					state as k0.f0_2,
					composable as y0.c_2,
					p1,
					q0.z_2.C(index or 1)
				)
			}
			10 -> {
				// Here the object is a flush-error callback: p1 is the error, p2 is the success
				// flag and index is the batch number in the log. For example, index 4 logs "New
				// event flush (batch 4) error: ...".
				val err = p1 as PurchasesError
				val success = p2 as Boolean
				val batch = index
				Logger.INSTANCE.error(
					"[Purchases] - ERROR",
					"New event flush (batch $batch) error: $err.",
					null
				)
				synchronized(state as EventFlusher) {}
				// After logging, flush is called again on the same flusher. It gets a
				// FlushCallback holding the success flag, the flusher, the list in composable and
				// selector 3.
				EventFlusher.flush(
					state as EventFlusher,
					FlushCallback(
						success,
						state as EventFlusher,
						composable as List<*>,
						3
					)
				)
			}
			11 -> {
				val p1 = p1 as Composer
				(p2 as Number).toInt()
				ui.paywall.PackageButtons(
					state as PaywallSheet,
					composable as Modifier,
					p1,
					q0.z_2.C(index or 1)
				)
			}
			12 -> {
				val p1 = p1 as Composer
				(p2 as Number).toInt()
				TemplateHelpers.ScreenTemplate(
					state as PackageState,
					composable as ScreenConfig,
					p1,
					q0.z_2.C(index or 1)
				)
			}
			13 -> {
				val p1 = p1 as Composer
				(p2 as Number).toInt()
				ScreenUtils.render(
					state as ScreenContent,
					composable as ScreenConfig,
					p1,
					q0.z_2.C(index or 1)
				)
			}
			14 -> {
				val p1 = p1 as Composer
				(p2 as Number).toInt()
				(state as t.d1_2).a(composable, p1, q0.z_2.C(index or 1))
			}
			15 -> {
				val p1 = p1 as Composer
				(p2 as Number).toInt()
				PaywallSheetRenderer.sheet(
					state as PaywallSheet,
					composable as y0.c_2,
					p1,
					q0.z_2.C(index or 1)
				)
			}
			16 -> {
				val p1 = p1 as Composer
				(p2 as Number).toInt()
				PaywallCardFactory.Card(
					state as PaywallCardSource,
					composable as Function1<*, *>,
					p1,
					q0.z_2.C(index or 1)
				)
			}
			else -> {
				val p1 = p1 as Composer
				(p2 as Number).toInt()
				// Any scope outside 0 to 16 ends up here and casts state to PaywallViewModel. That
				// includes the -1 given by the one-argument constructors.
				PaywallSheetRenderer.renderViewModel(
					state as PaywallViewModel,
					composable as y0.c_2,
					p1,
					q0.z_2.C(index or 1)
				)
			}
		}
		return Unit
	}

    // Function object whose behaviour is picked by [kind]; the other properties hold its captured values.
    // These are the Function1 kinds, formerly a second class under this name.
    var receiver: Any? = null
    var captured: Any? = null
    var extra: Any? = null
    /**
     * -1 matches no branch of the one-argument invoke, so such a call returns Unit. The first two
     * constructors leave kind at -1.
     */
    var kind: Int = -1

    /**
     * Fills the two-argument fields with null, null, 0 and scope -1, then stores the four values
     * that the one-argument cases read.
     */
    constructor(receiver: Any?, captured: Any?, extra: Any?, kind: Int) : this(null, null, 0, -1) {
        this.receiver = receiver
        this.captured = captured
        this.extra = extra
        this.kind = kind
    }

    constructor(client: AmazonBillingClient, date: Date, onError: Function1<*, *>) :
        this(client, date, onError, 3)

    /**
     * The error callback goes to captured and the success callback to extra, the slots that kind 2
     * reads them from.
     */
    constructor(client: AmazonBillingClient, onError: Function1<*, *>, onSuccess: Function1<*, *>) :
        this(client, onError, onSuccess, 2)

    /**
     * onError is stored as captured and onReceived as extra. Kind 8 wraps extra with the product
     * ids in a CacheKeyHolder and gives captured as the query's last argument.
     */
    constructor(billingHandler: BillingHandler, onError: Function1<*, *>, onReceived: Function1<*, *>) :
        this(billingHandler, onError, onReceived, 8)

    constructor(target: FocusTarget, focusManager: FocusManager, onFound: Function1<*, *>) :
        this(target, focusManager, onFound, 15)

    /**
     * flag is not stored. Kind 0 places children, places skipped last, then reads invalidation.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(children: ArrayList<*>, skipped: LayoutChild?, flag: Boolean, invalidation: MutableValue<*>) :
        this(children, skipped, invalidation, 0)

    @Suppress("UNUSED_PARAMETER")
    constructor(previousValue: FloatRef, estimator: DecayEstimator, velocity: FloatRef, settings: ScrollSettings) :
        this(previousValue, estimator, velocity, 27)

    /**
     * The order changes here: textState is stored as captured and valueState as extra. Kind 11
     * reads captured as the last-seen text and uses extra as the slot for the newest TextValue.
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
                // Layers are placed in list order, skipping the one in captured by identity. That
                // one is then placed once at the end, after all others, even if it is missing from
                // the list. A null captured adds nothing.
                if (layer === except) continue
                layer.place(scope)
            }
            except?.place(scope)
            val state = extra as MutableValue<*>
            state.value
            Unit
        }
        1 -> {
            val result = p1 as RedeemResult
            val listener = extra as Handler
            val handler = receiver as SharePlusHandler
            // Both branches end with SharePlusHandler.dispatchResult for the listener and result.
            // Only a RedeemSuccess updates state first.
            when (result) {
                is RedeemSuccess -> {
                    // The debug message is written only when LogConfig.logLevel is DEBUG or lower.
                    // Kind 9 uses the same check.
                    if (LogConfig.logLevel <= LogLevel.DEBUG) {
                        LogFormat.logWithTag(
                            LogLevel.DEBUG,
                            StringBuilder("[Purchases] - "),
                            LogHandlers.currentLogHandler,
                            "Successfully redeemed web purchase. Updating customer info.",
                        )
                    }
                    (handler.state as Session).invalidate()
                    // On success, the session is invalidated first. Then store.a, cast to
                    // DeviceCache, caches the customer info under the app user id in captured.
                    // Last, store.a is called with the same customer info.
                    val store = handler.delegate as CustomerInfoUpdateHandler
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
            // A null error means the connection succeeded. In that case,
            // client.purchaseListener.execute gets a UserDataHandler built from the client, the
            // success callback in extra and the error callback, along with AmazonCallbacks over
            // the error callback. A non-null error is logged and passed to the error callback
            // alone.
            if (result == null) {
                val client = receiver as AmazonBillingClient
                client.purchaseListener.execute(
                    UserDataHandler(
                        client,
                        extra as (Any?) -> Unit,
                        callback as (Any?) -> Unit,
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
            // finishFetch runs with false, the stored date and null before the error callback is
            // invoked.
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
            // Nothing is drawn while the holder's view is GONE. isDrawing is set around the
            // drawing step. The view in extra draws onto the native canvas only when
            // layoutNode.owner is an AndroidViewsHandlerHost.
            if (holder.view.visibility != View.GONE) {
                holder.isDrawing = true
                val managedAndroidViewHost = layoutNode.owner as? AndroidViewsHandlerHost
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

            // Worked example: progress 0.25, FORWARD, left-to-right and width 400 give multiplier
            // 1 and offset 0.75 × 400 = 300. The step being animated to sits at 300 and the
            // previous one at 300 − 400 = −100, and at progress 1 they reach 0 and −400. A
            // non-FORWARD direction or Rtl makes the multiplier −1, giving −300 and 100, while
            // both together give 1 again. roundToInt keeps the offset in whole pixels.
            val offset = ((1 - progress) * multiplier * widthPx).roundToInt().toFloat()
            var translation = 0f
            // A stepId equal to both ids takes the current-step offset. Every other step gets 0.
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
            // true hands ProductType.SUBS straight to the CacheKeyHolder. false queries "inapp"
            // history with the string in extra, passing the holder and an EnqueueCallback over it.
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
            // Transactions accumulate until the list size equals the size of captured, for example
            // on the third of three. Only that exact count notifies, and nothing is sent when
            // purchasesListener() returns null.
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
            billingHandler.queryPurchases("inapp", CacheKeyHolder(productIds, extra as Function1<*, *>), captured as Function1<*, *>)
            Unit
        }
        9 -> {
            val billingContext = p1 as PlayBillingClient
            // The Activity is held weakly, so a collected one takes the null branch. Each guard
            // only logs at debug level and shows no message: a null, finishing or destroyed
            // Activity, or a decor view without a window token.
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
                    // Only a RuntimeException from showInAppMessages is caught and logged, and
                    // anything else propagates. The listener is a ListenerLambda over the
                    // Measurement in extra, with selector 11.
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
            // Acts as the visitor for a node traversal. The first node that the manager lists as
            // interested, and for which Geometry.containsPosition holds at the drop event's
            // position, is stored in the ObjectRef and stops the traversal. Other nodes let it
            // continue. The owner is looked up from the captured node, and every visited node must
            // be a DragAndDropNode or the cast throws.
            val node = p1 as TraversableNode
            val candidate = node as DragAndDropNode
            val host = NodeUtils.requireOwner(captured as DragAndDropNode) as AndroidViewsHandlerHost
            val manager = host.dragAndDropManager as DragAndDropManager
            if (manager.interestedNodes.contains(candidate) &&
                Geometry.containsPosition(candidate, EventPositions.positionOf(extra as DropEvent))
            ) {
                val focusedItem = receiver as ObjectRef<Any?>
                focusedItem.element = node
                TraversalAction.CancelTraversal
            } else {
                TraversalAction.ContinueTraversal
            }
        }
        11 -> {
            // The newest TextValue is always stored in extra. The callback in receiver runs only
            // when the text differs from the string in captured, which is then replaced. With
            // captured "abc", a value whose text is "abc" is absorbed, while "abcd" calls back
            // with "abcd" and stores it. A null in captured differs from any text.
            val state = p1 as TextValue
            val latestValue = extra as MutableValue<Any?>
            latestValue.value = state
            val sharedSelectedId = captured as MutableValue<Any?>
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
