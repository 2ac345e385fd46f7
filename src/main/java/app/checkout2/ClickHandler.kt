/*
 * Runs one of many unrelated single-argument callbacks, chosen by the kind number fixed at
 * construction. Each branch of invoke casts first, second and the argument to the types it
 * expects. The branches build control styles, place measured layouts, pick size-transition specs,
 * register transition children and return disposal actions, and draw shapes over content. Others
 * track drag and scroll deltas, clear pending jobs, write offered packages to JSON, and forward
 * purchase, error and country callbacks. The handler itself holds only its three constructor
 * values, so a kind paired with mismatched captured values fails with ClassCastException only when
 * invoke runs.
 */
package app.checkout2

import android.util.Log
import android.view.MotionEvent
import android.view.View
import anim.AnimatedItem
import anim.ContentScope
import anim.SizeTransform
import anim.SizeTransformHolder
import checks.Preconditions
import com.google.android.gms.internal.firebase_auth_api.CustomerInfoUpdateHandler
import com.google.android.gms.internal.firebase_auth_api.x1_2
import components.ButtonsControl
import components.ControlComponent
import components.ToggleControl
import constraints.ConstrainedRef
import constraints.ConstraintBlock
import constraints.DimensionSpec
import constraints.LayoutMeasurer
import constraints.VerticalAnchor
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import downloads.DownloadKey
import downloads.DownloadTracker
import effects.DisposeAction
import effects.InteractionHolder
import frames.WidgetFrame
import geometry.OffsetOps
import gestures.Axis
import gestures.DeltaAccumulator
import gestures.DeltaEvent
import gestures.DragEvent
import gestures.DragNode
import gestures.DragScopeHolder
import gestures.DragStopped
import gestures.DraggableConfig
import gestures.ScrollLogic
import gestures.ScrollScopeWrapper
import graphics.FillBrush
import graphics.OutlineShape
import graphics.ShapePath
import helpers.Extensions
import imagesources.LocalImage
import imagesources.RemoteImage
import imaging.ImageSource
import input.DispatchState
import input.MotionFilter
import input.PointerChange
import interaction.InteractionRecord
import interaction.InteractionRegistry
import interop.MotionHandler
import json.JsonArrayBuilder
import json.JsonObjectBuilder
import kotlin.jvm.internal.Lambda
import layout.Coordinates
import layout.CoordinatesUtil
import layout.MeasurableItem
import layout.MeasuredItem
import layout.PlacementArea
import loading.ErrorResult
import locals.CompositionLocals
import locals.ViewSettings
import mapping.EntryMapper
import nodes.ContentDrawer
import nodes.DrawHelpers
import nodes.NodeLocals
import outcome.Failure
import outcome.Outcome
import outcome.Success
import placement.FramePlacement
import pricing.ProductStoreSource
import pricing.RecurrenceModeMappings
import pricing.StoreWriter
import purchases.CountryCallbackHolder
import purchases.CountrySelector
import purchases.CustomerProfile
import purchases.OfferedPackage
import purchases.PurchasesFailure
import purchases.PurchasesFailureException
import requests.RequestState
import runtime.MutableValue
import runtime.StringUtil
import runtime.ValueHolder
import store.PricingPhase
import store.PurchaseRecord
import support.FloatPacking
import kotlin.jvm.internal.Ref
import tasks.SeekTask
import theme.FooterState
import transition.AnimationEntry
import transition.AnimationSpecs
import transition.DeferredAnimation
import transition.FiniteSpec
import transition.NoOpDisposable
import transition.StateTransition
import transition.TransitionEntry
import transition.TransitionHost
import transition.TransitionNode
import unit.ArgumentChecks
import unit.ConstraintsUtil
import unit.PackedSize
import unit.VelocityOps
import values.PriceWriter
import velocity.VelocityCollector
import velocity.VelocitySample
import widgets.ConstraintWidget

/**
 * Single-argument callback whose behaviour is selected by [kind];
 * [first] and [second] hold the values captured for that behaviour.
 */
class ClickHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Fixes kind at 27, so invoke hands the customer profile first to the
     * CustomerInfoUpdateHandler reached through proxy and then to onCustomerInfo.
     */
    constructor(proxy: x1_2, onCustomerInfo: (Any?) -> Any?) : this(27, proxy, onCustomerInfo)

    /**
     * Fixes kind at 15, so invoke maps a Sequence through ref and hands the result to
     * onMapped.
     */
    constructor(onMapped: (Any?) -> Any?, ref: Ref.ObjectRef<Any?>) : this(15, onMapped, ref)

    /**
     * Captured values are cast without checks, and any kind not matched below, including negatives
     * and values above 28, falls through to the country-selection branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as SelectionScope
                val factory = second as StyleFactory
                val control = first as ControlComponent
                var result: Outcome
                // Only ButtonsControl and ToggleControl are accepted, and any other control throws
                // NoWhenBranchMatchedException. A Failure from createStack is returned unchanged,
                // while a Success has its ComponentStack wrapped in the style that matches the
                // control.
                if (control is ButtonsControl) {
                    result = factory.createStack(scope, control.content)
                    if (result is Success) {
                        val stack = result.value as ComponentStack
                        result = Success(ButtonsControlStyle(stack))
                    } else if (result !is Failure) {
                        throw NoWhenBranchMatchedException()
                    }
                } else {
                    if (control !is ToggleControl) {
                        throw NoWhenBranchMatchedException()
                    }
                    result = factory.createStack(scope, control.content)
                    if (result is Success) {
                        val stack = result.value as ComponentStack
                        result = Success(ToggleControlStyle(stack))
                    } else if (result !is Failure) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return result
            }
            // Places the captured measured item at the origin of the area, layered by the animated
            // item's current z index.
            1 -> {
                (p1 as PlacementArea).placeAt(first as MeasuredItem, 0, 0, (second as AnimatedItem).state.zIndex())
                return Unit
            }
            2 -> {
                val transition = p1 as StateTransition
                val sizeMap = (first as ContentScope).sizeMap
                // A state missing from the size map counts as packed size 0L, so an unmeasured
                // initial or target state takes part in the transition as a zero size.
                val initialHolder = sizeMap.get(transition.initialState()) as ValueHolder?
                val initialSize = if (initialHolder != null) (initialHolder.value as PackedSize).packed else 0L
                val targetHolder = sizeMap.get(transition.targetState()) as ValueHolder?
                var targetSize = 0L
                if (targetHolder != null) {
                    targetSize = (targetHolder.value as PackedSize).packed
                }
                // The SizeTransform may be absent or may return null for this pair of sizes; in
                // either case the default spring spec below is used instead.
                val transform = (second as SizeTransformHolder).sizeTransform.value as SizeTransform?
                if (transform != null) {
                    val spec = transform.sizeSpec.invoke(PackedSize(initialSize), PackedSize(targetSize)) as FiniteSpec?
                    if (spec != null) {
                        return spec
                    }
                }
                return AnimationSpecs.springDefault(7, null)
            }
            3 -> {
                val host = first as TransitionHost
                val entry = second as TransitionEntry
                // Adds the entry and flags the host active; the returned DisposeAction carries the
                // same host and entry, so callers must keep it for disposal.
                host.entries.add(entry)
                host.active.value = true
                return DisposeAction(6, host, entry)
            }
            4 -> {
                val scope = first as CoroutineScope
                val node = second as TransitionNode
                // Launches a SeekTask for the node in the captured scope; the returned
                // NoOpDisposable is built with no reference to the launched job.
                CoroutineLauncher.launchDefault(scope, null, SeekTask(node, null), 1)
                return NoOpDisposable()
            }
            5 -> {
                val node = first as TransitionNode
                val child = second as TransitionNode
                // Registers the child with its parent node and returns a DisposeAction holding
                // both.
                node.childNodes.add(child)
                return DisposeAction(7, node, child)
            }
            6 -> {
                // Unlike the neighbouring branches, nothing is added to the node here; only the
                // disposal action for the node and the animation is built.
                val node = first as TransitionNode
                val animation = second as DeferredAnimation
                return DisposeAction(8, node, animation)
            }
            7 -> {
                val node = first as TransitionNode
                val entry = second as AnimationEntry
                // Registers the animation entry on the node and returns a DisposeAction holding
                // both.
                node.animationEntries.add(entry)
                return DisposeAction(9, node, entry)
            }
            8 -> {
                val placementArea = p1 as PlacementArea
                val measurer = first as LayoutMeasurer
                val measurables = second as List<*>
                val frameCache = measurer.frameCache
                // The frame cache is filled once, from the root's children that carry a
                // measurable. A widget with an inner frame widget first copies that widget's left,
                // top and frame into its own frame before the frame is cached.
                if (frameCache.isEmpty()) {
                    val children = measurer.root.children
                    val size = children.size
                    for (i in 0 until size) {
                        val widget = children[i] as ConstraintWidget
                        val measurable = widget.measurable
                        if (measurable != null) {
                            val frame = widget.frame
                            val frameWidget = frame.widget
                            if (frameWidget != null) {
                                frame.left = frameWidget.left()
                                frame.top = frameWidget.top()
                                frameWidget.left()
                                frameWidget.top()
                                frame.copyFrom(frameWidget.frame)
                            }
                            frameCache[measurable] = WidgetFrame(frame)
                        }
                    }
                }
                val count = measurables.size
                for (i in 0 until count) {
                    val measurable = measurables[i] as MeasurableItem
                    val key: MeasurableItem
                    // A key lookup that returns null never matches, so a measurable whose own
                    // lookup is null is skipped and stays unplaced.
                    if (!frameCache.containsKey(measurable)) {
                        // fall back to a cached entry with the same layout id
                        val match = frameCache.keys.firstOrNull { candidate ->
                            androidx.compose.ui.layout.a_2.a(candidate as MeasurableItem) != null &&
                                androidx.compose.ui.layout.a_2.a(candidate) == androidx.compose.ui.layout.a_2.a(measurable)
                        } as MeasurableItem?
                        if (match == null) {
                            continue
                        }
                        key = match
                    } else {
                        key = measurable
                    }
                    // A missing frame or placeable ends the whole loop, so every measurable after
                    // it in the list is also left unplaced.
                    val frame = frameCache[key] as WidgetFrame? ?: break
                    val placeable = measurer.placeables[key] as MeasuredItem? ?: break
                    // For a fallback match, the new measurable is remeasured with constraints
                    // built from the matched placeable's size. For example, a 120x40 placeable
                    // gives 120, 120, 40, 40. The result is then placed with the matched frame.
                    if (!frameCache.containsKey(measurable)) {
                        val width = placeable.width
                        val height = placeable.height
                        // Both dimensions must be non-negative; a negative width or height reaches
                        // ArgumentChecks.fail.
                        if (((if (width >= 0) 1 else 0) and (if (height >= 0) 1 else 0)) == 0) {
                            ArgumentChecks.fail("width and height must be >= 0")
                        }
                        FramePlacement.placeWithFrame(
                            placementArea,
                            measurable.measure(ConstraintsUtil.fixed(width, width, height, height)),
                            frame
                        )
                    } else {
                        FramePlacement.placeWithFrame(placementArea, placeable, frame)
                    }
                }
                return Unit
            }
            9 -> {
                val block = p1 as ConstraintBlock
                val anchor = block.verticalAnchor
                val ref = first as ConstrainedRef
                // The footer margin is read each time this block runs, so a changed margin value
                // applies when the constraints are next built.
                VerticalAnchor.linkDefault(anchor, ref.bottom, ((second as FooterState).marginState.value as Number).toInt(), 4)
                ConstraintBlock.linkDefault(block, ref.start, block.parent.start, 0.0f, 60)
                // Width and height both get a preferWrap DimensionSpec through the block's
                // delegates, using the first and second entries of ConstraintBlock.properties.
                val widthSpec = DimensionSpec(null, "preferWrap")
                val widthDelegate = block.widthDelegate
                val properties = ConstraintBlock.properties
                widthDelegate.J(properties[0], widthSpec)
                val heightSpec = DimensionSpec(null, "preferWrap")
                block.heightDelegate.J(properties[1], heightSpec)
                return Unit
            }
            10 -> {
                val drawer = p1 as ContentDrawer
                // Content is drawn first, so the shape fill is painted after it.
                drawer.drawContent()
                DrawHelpers.drawShapeDefault(drawer, (first as OutlineShape).path, second as FillBrush, 0.0f, null, 60)
                return Unit
            }
            11 -> {
                // Same as the previous branch, except the path is captured directly rather than
                // read from an OutlineShape.
                val drawer = p1 as ContentDrawer
                drawer.drawContent()
                DrawHelpers.drawShapeDefault(drawer, first as ShapePath, second as FillBrush, 0.0f, null, 60)
                return Unit
            }
            12 -> {
                (first as InteractionRegistry).release(second as InteractionRecord)
                return Unit
            }
            13 -> {
                val coordinates = p1 as Coordinates
                val visible = second as MutableValue<Any?>
                val bounds = CoordinatesUtil.boundsInWindow(coordinates)
                val view = first as View
                val width = view.width
                val height = view.height
                // Visible means the window bounds overlap the box from 0 to the view's width and
                // height, using strict comparisons. For a 400-wide view, bounds from 300 to 500
                // count as visible, but bounds starting at 400 do not.
                visible.value = bounds.right > 0.0f && bounds.bottom > 0.0f && bounds.left < width && bounds.top < height
                return Unit
            }
            14 -> {
                val view = p1 as ScrollAwareView
                (first as MutableValue<Any?>).value = view
                val onScrolledToBottom = second as (() -> Any?)?
                view.onScrolledToBottom = onScrolledToBottom
                if (view.scrolledToBottom && onScrolledToBottom != null) {
                    onScrolledToBottom.invoke()
                }
                return Unit
            }
            15 -> {
                val sequence = p1 as Sequence<Any?>
                val onMapped = first as (Any?) -> Any?
                val ref = second as Ref.ObjectRef<Any?>
                // Sequence.map is lazy, so the EntryMapper runs only when onMapped iterates the
                // result, not during this call.
                onMapped.invoke(sequence.map(EntryMapper(ref, 1)))
                return Unit
            }
            16 -> {
                val event = p1 as MotionEvent
                val filter = second as MotionFilter
                // Only ACTION_DOWN decides the dispatch state stored in first: Dispatching when
                // the touch handler returns true. For later events the handler's result is
                // discarded, so the state chosen at the down event stays until the next down.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    (first as Ref.ObjectRef<Any?>).element =
                        if ((filter.touchHandler() as MotionHandler).invoke(event) as Boolean) DispatchState.Dispatching
                        else DispatchState.NotDispatching
                } else {
                    (filter.touchHandler() as MotionHandler).invoke(event)
                }
                return Unit
            }
            17 -> {
                // A non-null argument removes the key from the tracker's pending map while holding
                // the tracker's lock; a null argument leaves the entry in place.
                if (p1 != null) {
                    val tracker = first as DownloadTracker
                    val key = second as DownloadKey
                    synchronized(tracker.lock) {
                        (tracker.pending as LinkedHashMap<Any?, Any?>).remove(key)
                    }
                }
                return Unit
            }
            18 -> {
                val array = p1 as JsonArrayBuilder
                val product = (first as OfferedPackage).product
                val source = second as ProductStoreSource
                val entry = JsonObjectBuilder()
                Extensions.putString(entry, "identifier", product.id)
                Extensions.putObject(entry, "store", StoreWriter(source, 0))
                Extensions.putString(entry, "display_name", product.name)
                // A product is written as a subscription exactly when it has a period, and only
                // then is its ISO 8601 period added.
                Extensions.putBoolean(entry, "is_subscription", product.period() != null)
                val period = product.period()
                if (period != null) {
                    Extensions.putString(entry, "period", period.iso8601)
                }
                val options = product.subscriptionOptions()
                // Only the first pricing phase of the subscription options decides auto-renewal.
                val phase = if (options != null) options.pricingPhases().firstOrNull() as PricingPhase? else null
                val recurrenceMode = phase?.recurrenceMode
                // The recurrence mode's ordinal is translated through ordinalMap. A mapped value
                // of 1 writes is_auto_renewing true and 2 writes false. Any other value, including
                // -1 when there is no phase, leaves the key out.
                val mapped = if (recurrenceMode == null) -1 else RecurrenceModeMappings.ordinalMap[recurrenceMode.ordinal]
                var autoRenewing: Boolean? = null
                if (mapped != 1) {
                    if (mapped == 2) {
                        autoRenewing = false
                    }
                } else {
                    autoRenewing = true
                }
                if (autoRenewing != null) {
                    Extensions.putBoolean(entry, "is_auto_renewing", autoRenewing)
                }
                Extensions.putObject(entry, "price", PriceWriter(product, 5))
                // Each call appends one built object, so entries appear in the array in call
                // order.
                array.items.add(entry.build())
                return Unit
            }
            19 -> {
                (first as InteractionHolder).interactions.tryEmit(second as DragEvent)
                return Unit
            }
            20 -> {
                val change = p1 as PointerChange
                val collector = first as VelocityCollector
                val yTracker = collector.yTracker
                val xTracker = collector.xTracker
                Extensions.addPointerChange(collector, change)
                val node = second as DragNode
                // The maximum fling velocity from the view configuration caps both axes; a
                // non-positive value is reported but the computation still proceeds.
                val maxVelocity = (NodeLocals.read(node, CompositionLocals.viewConfiguration) as ViewSettings).maximumFlingVelocity()
                val maximum = FloatPacking.pack(maxVelocity, maxVelocity)
                if (!(VelocityOps.x(maximum) > 0.0f) || !(VelocityOps.y(maximum) > 0.0f)) {
                    Preconditions.reportInvalid("maximumVelocity should be a positive value. You specified=" + VelocityOps.format(maximum))
                }
                // After velocity is computed, both trackers' samples and indices and the
                // collector's last timestamp are cleared, so the next drag starts with no samples.
                val velocity = FloatPacking.pack(xTracker.computeVelocity(VelocityOps.x(maximum)), yTracker.computeVelocity(VelocityOps.y(maximum)))
                (xTracker.samples as Array<VelocitySample?>).fill(null)
                xTracker.index = 0
                (yTracker.samples as Array<VelocitySample?>).fill(null)
                yTracker.index = 0
                collector.lastTimestamp = 0L
                val events = node.events
                if (events != null) {
                    // A NaN on either axis is replaced by 0 before DragStopped is sent, and the
                    // result of trySend is discarded.
                    val stopVelocity = FloatPacking.pack(
                        if (VelocityOps.x(velocity).isNaN()) 0.0f else VelocityOps.x(velocity),
                        if (!VelocityOps.y(velocity).isNaN()) VelocityOps.y(velocity) else 0.0f
                    )
                    events.trySend(DragStopped(stopVelocity))
                }
                return Unit
            }
            21 -> {
                val deltaEvent = p1 as DeltaEvent
                val holder = first as DragScopeHolder
                val config = second as DraggableConfig
                val scaled = OffsetOps.times(1.0f, deltaEvent.delta)
                val axis = config.axis
                // Only one component of the delta is passed on: y for Vertical and x for any other
                // axis.
                val delta = if (axis == Axis.Vertical) OffsetOps.y(scaled) else OffsetOps.x(scaled)
                holder.scope.onDelta.invoke(delta)
                return Unit
            }
            22 -> {
                val deltaEvent = p1 as DeltaEvent
                val wrapper = first as ScrollScopeWrapper
                val logic = second as ScrollLogic
                val delta = deltaEvent.delta
                val axisDelta = if (logic.axis == Axis.Horizontal) {
                    OffsetOps.copyDefault(delta, 0.0f, 1)
                } else {
                    OffsetOps.copyDefault(delta, 0.0f, 2)
                }
                val target = wrapper.logic
                // The source is set to 1 before scrolling. Overscroll handles the delta only when
                // the state can scroll forward or backward; otherwise the delta is dispatched
                // directly through ScrollLogic.
                target.source = 1
                val overscroll = target.overscroll
                if (overscroll != null && (target.state.canScrollForward() || target.state.canScrollBackward())) {
                    overscroll.applyToScroll(axisDelta, target.source, target.performScroll)
                } else {
                    ScrollLogic.dispatchScroll(target, target.scope, axisDelta, 1)
                }
                return Unit
            }
            23 -> {
                val accumulator = first as DeltaAccumulator
                // The pending delta is reset before the callback runs, so any delta added during
                // the callback is kept for the next flush.
                val pending = accumulator.pendingDelta
                accumulator.pendingDelta = 0.0f
                (second as (Any?) -> Any?).invoke(pending)
                return Unit
            }
            24 -> {
                val requestState = first as RequestState
                val lock = requestState.lock
                val job = second as Job
                synchronized(lock) {
                    // Clears pending only if it still refers to this job, so a different job
                    // stored later is left untouched.
                    if (requestState.pending === job) {
                        requestState.pending = null
                    }
                }
                return Unit
            }
            25 -> {
                val error = p1 as ErrorResult
                val source = first as ImageSource
                val message: String
                // Local images get a fixed message and remote images quote their URL; any other
                // source type throws NoWhenBranchMatchedException.
                if (source is LocalImage) {
                    message = "Error loading local image: '2131230840'"
                } else {
                    if (source !is RemoteImage) {
                        throw NoWhenBranchMatchedException()
                    }
                    message = StringUtil.finish(StringBuilder("Error loading image from '"), source.url, '\'')
                }
                val cause = error.failure.cause
                // The failure's cause is logged with the message before the optional onError
                // callback receives the whole error result.
                Log.e("[Purchases]", message, cause)
                val onError = second as ((Any?) -> Any?)?
                if (onError != null) {
                    onError.invoke(error)
                }
                return Unit
            }
            26 -> {
                // With no callback the failure is dropped; otherwise it is wrapped in a
                // PurchasesFailureException.
                val onError = first as ((Any?) -> Any?)?
                if (onError != null) {
                    val failure = second as PurchasesFailure
                    onError.invoke(PurchasesFailureException(failure))
                }
                return Unit
            }
            27 -> {
                // The profile reaches the CustomerInfoUpdateHandler before the captured callback.
                val info = p1 as CustomerProfile
                ((first as x1_2).e as CustomerInfoUpdateHandler).a(info)
                (second as (Any?) -> Any?).invoke(info)
                return Unit
            }
            28 -> {
                val info = p1 as CustomerProfile
                // The captured purchase record, which may be null, is passed first and the
                // customer profile second.
                val onResult = first as ((Any?, Any?) -> Any?)?
                if (onResult != null) {
                    onResult.invoke(second as PurchaseRecord?, info)
                }
                return Unit
            }
            else -> {
                // Stores the code on the selector first, then forwards the same string to the
                // holder's onCountry callback.
                val countryCode = p1 as String
                (first as CountrySelector).countryCode = countryCode
                ((second as CountryCallbackHolder).onCountry as (Any?) -> Any?).invoke(countryCode)
                return Unit
            }
        }
    }
}
