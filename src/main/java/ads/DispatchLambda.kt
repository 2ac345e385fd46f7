/*
 * Packs many small deferred actions into one zero-argument function object. Each instance stores
 * an integer tag and two captured values, and invoke runs the branch for that tag, casting the
 * captured values to the types that branch expects. The branches deliver billing results to a
 * callback as string-keyed maps, merge semantics across a node chain, run a child placement pass,
 * and build log messages from a tag prefix and a template. Others choose one of three float
 * levels, forward values to callbacks, guard a state write or rebuild a cached composite result.
 * Instances share no state; each call reads only its own captured values and what they reference.
 */
package ads

import android.provider.Settings
import android.view.KeyEvent

import actions.In

import buttons.ButtonAction
import buttons.ButtonSpec

import callbacks.Defaults
import callbacks.EmailResult
import callbacks.ErrorResult
import callbacks.Modes
import callbacks.SuccessResult

import collection.NodeVector

import com.amazon.device.iap.model.Product
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.UserDataResponse

import common.ErrorOptions

import concurrency.Divider

import app.bridge.LayoutScope
import content.ScopeValue
import app.bridge.SlotContent

import errors.Lists

import events.EventPayload

import formatting.Formats

import geometry.Bounds

import handlers.BillingHandler

import holders.StateHolder

import input.TimedValue

import java.io.IOException
import java.util.concurrent.TimeoutException

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import logging.LogIntent

import modifier.Node

import naming.callResult

import node.DelegatingNode
import node.LayoutNode
import node.LookaheadNode
import node.NodeMeasurer
import node.NodeVectors
import node.Owner
import node.PointerNode
import node.UsageState

import app.paywall.PaywallContent
import paywall.ui.internal.KeyInputHandler
import paywall.ui.internal.SelectionHandles
import paywall.ui.internal.SelectionManager

import paywallstate.PaywallState

import playbilling.ProductFailure

import playservices.RepairableException
import playservices.ServiceException

import popups.IncomingPopupHelper

import products.ProductItem
import products.ProductRequest

import purchases.BillingUnavailable
import purchases.ProductQuery
import purchases.ProductsRequest

import semantics.HitPathEntry
import semantics.HitTestResult

import shared.BuilderScope
import shared.Concat
import app.paywall2.DispatchingFunction
import shared.HandlerGroup

import state.MutableState
import state.StateReader

import app.dispatch.ParseAccumulator

import text.CompositeResult
import text.PackedValues
import text.ResultBuilder

import ui.paywall.PaywallUiUtils

/**
 * Zero-argument lambda whose body is chosen by [tag]; [first] and [second] are the captured values.
 */
class DispatchLambda(
    val tag: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Creates the tag-23 variant, capturing the log intent as first and the product failure as
     * second.
     */
    constructor(logIntent: LogIntent, status: ProductFailure, unused: ProductsRequest) : this(23, logIntent, status)

    /**
     * Each call re-runs the branch for the tag, so an instance may be invoked repeatedly. A
     * captured value of the wrong type for its tag throws ClassCastException at the cast. Tags 0
     * to 28 have their own branches, and any other tag, negative ones included, takes the final
     * else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (tag) {
            // Turns one billing result into a call on the handler's callback, choosing the payload
            // by the result's runtime type.
            0 -> {
                val handler = first as BillingHandler
                val result = second as Defaults
                val callback = handler.callback
                if (result is SuccessResult) {
                    // A success does not call onDataReady here; its data and a tag-5 dispatching
                    // function holding the callback and result are handed to Divider.deliver
                    // instead.
                    Divider.deliver(result.data, DispatchingFunction(5, callback, result))
                } else if (result is ErrorResult) {
                    val error = result.error
                    // An error produces a two-key map: the described result and the value of the
                    // error wrapped with the default options.
                    callback.onDataReady(
                        mapOf(
                            Pair("result", callResult.describe(result)),
                            Pair("error", Lists.wrapError(error, ErrorOptions.DEFAULT).value)
                        )
                    )
                } else if (result is EmailResult) {
                    callback.onDataReady(
                        mapOf(
                            Pair("result", callResult.describe(result)),
                            Pair("obfuscatedEmail", result.obfuscatedEmail)
                        )
                    )
                } else if (result == Modes.SECOND || result == Modes.FIRST) {
                    // These two modes produce a one-key map. Any other Defaults value matches no
                    // branch, and the callback is not called at all.
                    callback.onDataReady(mapOf(Pair("result", callResult.describe(result))))
                }
                Unit
            }
            1 -> {
                // Walks the node chain and merges the semantics of every node carrying kind bit 8
                val chain = (first as LayoutNode).nodes
                val config = second as Ref.ObjectRef<HitTestResult>
                // The whole walk is skipped when the last node's aggregate kind set lacks bit 8.
                if (chain.lastNode.aggregateKindSet and 8 != 0) {
                    var node: Node? = chain.firstNode
                    // The outer loop steps through the chain by next. Only nodes whose own kind
                    // set has bit 8 start the inner traversal.
                    while (node != null) {
                        if (node.kindSet and 8 != 0) {
                            var current: Node? = node
                            var stack: NodeVector<Node>? = null
                            // The inner loop is a depth-first walk over the node and its
                            // delegates. Pending nodes wait on a stack that is only allocated once
                            // a node has two or more matching delegates.
                            while (current != null) {
                                if (current is PointerNode) {
                                    // A merging node swaps in a fresh result marked merging, so
                                    // this and later semantics go into it. The ObjectRef lets the
                                    // caller see the replacement.
                                    if (current.mergesDescendants()) {
                                        val fresh = HitTestResult()
                                        config.element = fresh
                                        fresh.merging = true
                                    }
                                    if (current.clearsChildren()) {
                                        // Clearing is set on whichever result is current, which is
                                        // the fresh one if it was just created.
                                        config.element.clearing = true
                                    }
                                    current.applySemantics(config.element)
                                } else if (current.kindSet and 8 != 0 && current is DelegatingNode) {
                                    // Scans the delegate list through child links, counting
                                    // delegates whose kind set has bit 8.
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if (delegate.kindSet and 8 != 0) {
                                            // The first match becomes current. If matches A, B and
                                            // C are found, A is pushed when B arrives, then B and
                                            // C are pushed, so all three wait on the stack.
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<Node>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With exactly one match, the loop continues straight into
                                    // that delegate without touching the stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // After a pointer node, or a delegating node with zero or several
                                // matches, the next pending node is taken from the stack. The walk
                                // of this chain node ends when none is left.
                                current = NodeVectors.pop(stack)
                            }
                        }
                        node = node.next
                    }
                }
                Unit
            }
            // Runs one placement pass over the children of the pass's layout node. Steps must stay
            // in this order: reset markers, place, then compare markers.
            2 -> {
                val measurer = first as NodeMeasurer
                val layoutTree = measurer.pass
                // Resets the running place counter before any child is placed in this pass.
                layoutTree.placeOrder = 0
                val allNodes = layoutTree.layoutNode.childVector()
                val allItems = allNodes.items
                val allCount = allNodes.size
                for (i in 0 until allCount) {
                    val lp = (allItems[i] as LayoutNode).layoutPass.lookaheadMeasurer!!
                    // Saves the last order and sets the current one to Int.MAX_VALUE, meaning not
                    // yet placed. Usage marked as in a layout block is reset to not used.
                    lp.previousOrder = lp.order
                    lp.order = Int.MAX_VALUE
                    if (lp.usage == UsageState.InLayoutBlock) lp.usage = UsageState.NotUsed
                }
                val root = layoutTree.layoutNode
                val children = root.childVector()
                val childItems = children.items
                val childCount = children.size
                for (i in 0 until childCount) {
                    val lp = (childItems[i] as LayoutNode).layoutPass.lookaheadMeasurer!!
                    // Alignment-line usage is cleared so that only this pass's placements mark it
                    // again.
                    lp.alignmentLines.used = false
                }
                val lookahead = measurer.coordinator().lookahead
                if (lookahead != null) {
                    // When a lookahead exists, its placingForAlignment flag is copied onto each
                    // child's lookahead delegate for the duration of placement.
                    val isDirectManipulation = lookahead.placingForAlignment
                    val list = root.childList()
                    val listSize = list.vector.size
                    for (i in 0 until listSize) {
                        ((list.get(i) as LayoutNode).nodes.outerNode as LookaheadNode).lookaheadDelegate()
                            ?.placingForAlignment = isDirectManipulation
                    }
                }
                (second as Owner).measureResult().placeChildren()
                // Clears the flag again after placement so it does not carry over to later passes.
                if (measurer.coordinator().lookahead != null) {
                    val list = root.childList()
                    val listSize = list.vector.size
                    for (i in 0 until listSize) {
                        ((list.get(i) as LayoutNode).nodes.outerNode as LookaheadNode).lookaheadDelegate()
                            ?.placingForAlignment = false
                    }
                }
                // Nodes that were not placed again in this pass are marked as unplaced
                val placed = root.childVector()
                val placedItems = placed.items
                val placedCount = placed.size
                for (i in 0 until placedCount) {
                    val lp = (placedItems[i] as LayoutNode).layoutPass.lookaheadMeasurer!!
                    val prev = lp.previousOrder
                    val curr = lp.order
                    // Example: previous order 3 and current order still Int.MAX_VALUE means the
                    // child was placed before but not now, so its placement is reset.
                    // Int.MAX_VALUE in both means it was already unplaced, and nothing happens.
                    if (prev != curr && curr == Int.MAX_VALUE) lp.resetPlacement(true)
                }
                val finished = root.childVector()
                val finishedItems = finished.items
                val finishedCount = finished.size
                for (i in 0 until finishedCount) {
                    val lp = (finishedItems[i] as LayoutNode).layoutPass.lookaheadMeasurer!!
                    val measurePass = lp.alignmentLines
                    // Records this pass's usage as the previous value for the next pass's
                    // comparison.
                    measurePass.previouslyUsed = measurePass.used
                }
                Unit
            }
            // Builds a log line. The log intent's tags are joined with no separator and followed
            // by one space, so tags "A" and "B" give the prefix "AB ". The branch returns whatever
            // Formats.appendFormatted produces.
            3 -> {
                val builder = StringBuilder()
                    .append((first as LogIntent).tags().joinToString("")).append(' ')
                // The second argument is the number of entries in the argument array, one here.
                // Later logging branches follow the same pattern.
                Formats.appendFormatted(
                    arrayOf<Any?>((second as Product).sku), 1,
                    "Product %s is missing a price. This is common if you're trying to load a product SKU instead of a subscription term SKU. Make sure you configure the subscription term SKUs in the RevenueCat dashboard.",
                    builder
                )
            }
            // Builds slot content from the scope, the reader's current value and an accumulator
            // over the IntRange held by the scope's range state. That state must be a StateHolder
            // holding an IntRange, or the cast throws.
            4 -> {
                val scopeValue = (first as StateReader).value as ScopeValue
                val scope = second as LayoutScope
                SlotContent(scope, scopeValue, ParseAccumulator((scope.holder.rangeState as StateHolder).value as IntRange, scopeValue))
            }
            // Forwards the key event to the handler and returns its result unchanged.
            5 -> KeyInputHandler.dispatchKey(first as KeyInputHandler, second as KeyEvent)
            // Reacts to handle movement. It compares each handle provider's current value with the
            // value recorded on the previous call.
            6 -> {
                val manager = second as SelectionManager
                val handles = first as SelectionHandles
                val startHandle = handles.startProvider
                val endHandle = handles.endProvider
                val startOffset = handles.startValue
                val endOffset = handles.endValue
                // A side with no provider or no recorded value counts as 0. Example: the provider
                // now returns 12.5 and 10 was recorded, so the change is 2.5 and the update below
                // runs.
                val startOverlap = if (startHandle != null && startOffset != null) ((startHandle.valueProvider as () -> Any?)() as Number).toFloat() - startOffset else 0f
                val endOverlap = if (endHandle != null && endOffset != null) ((endHandle.valueProvider as () -> Any?)() as Number).toFloat() - endOffset else 0f
                if (startOverlap != 0f || endOverlap != 0f) {
                    // The virtual id is looked up before any bounds are refreshed.
                    val activeRange = manager.virtualIdFor(handles.nodeId)
                    val startAnchor = manager.nodeMap().get(manager.hoveredId) as HitPathEntry?
                    if (startAnchor != null) {
                        // Refreshes the screen bounds of the hovered entry's node info. An
                        // IllegalStateException from the bounds lookup is ignored so the focused
                        // refresh and the invalidate still run.
                        try {
                            val hoveredInfo = manager.hoveredInfo
                            if (hoveredInfo != null) {
                                val rect = manager.boundsOf(startAnchor)
                                hoveredInfo.nodeInfo.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    val endAnchor = manager.nodeMap().get(manager.focusedId) as HitPathEntry?
                    if (endAnchor != null) {
                        // Does the same for the focused entry.
                        try {
                            val focusedInfo = manager.focusedInfo
                            if (focusedInfo != null) {
                                val rect = manager.boundsOf(endAnchor)
                                focusedInfo.nodeInfo.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    manager.view.invalidate()
                    // Handles are recorded and a subtree change is sent only when the active entry
                    // has a target with a layout node.
                    val newSelection = manager.nodeMap().get(activeRange) as HitPathEntry?
                    if (newSelection != null) {
                        val layout = newSelection.target
                        if (layout != null) {
                            val layoutNode = layout.layoutNode
                            if (layoutNode != null) {
                                if (startHandle != null) manager.horizontalScrolls.put(activeRange, startHandle)
                                if (endHandle != null) manager.verticalScrolls.put(activeRange, endHandle)
                                manager.sendSubtreeChange(layoutNode)
                            }
                        }
                    }
                }
                // Always stores the providers' current values, even when nothing changed, so the
                // next call measures from here.
                if (startHandle != null) handles.startValue = (startHandle.valueProvider as () -> Any?)() as Float?
                if (endHandle != null) handles.endValue = (endHandle.valueProvider as () -> Any?)() as Float?
                Unit
            }
            // Logs the settings exception's localized message.
            7 -> {
                val builder = StringBuilder()
                    .append((first as LogIntent).tags().joinToString("")).append(' ')
                Formats.appendFormatted(
                    arrayOf<Any?>((second as Settings.SettingNotFoundException).localizedMessage), 1,
                    "Couldn't get Amazon advertising identifier. Message: %s", builder
                )
            }
            // Returns the captured bounds when present. Otherwise it builds one from the
            // coordinator.
            8 -> {
                var result = first as Bounds?
                if (result == null) {
                    val coordinator = second as LookaheadNode
                    // An attached modifier node yields a screen value with 0L and the
                    // coordinator's size after swapping its float pairs. A detached one yields
                    // null.
                    result = if (coordinator.modifierNode().isAttached) {
                        IncomingPopupHelper.Screen(0L, PaywallUiUtils.swapFloatBitPairs(coordinator.size))
                    } else {
                        null
                    }
                }
                result
            }
            // The response's JSON is pretty-printed with an indent of one space before formatting.
            9 -> {
                val builder = StringBuilder()
                    .append((first as LogIntent).tags().joinToString("")).append(' ')
                Formats.appendFormatted(
                    arrayOf<Any?>((second as PurchaseResponse).toJSON().toString(1)), 1,
                    "Purchase request finished: \n %s", builder
                )
            }
            // Logs the id of the product item being purchased.
            10 -> {
                val builder = StringBuilder()
                    .append((first as LogIntent).tags().joinToString("")).append(' ')
                Formats.appendFormatted(arrayOf<Any?>((second as ProductItem).id), 1, "Purchasing product: %s", builder)
            }
            // Passes the response object itself, possibly null, as the only argument, so the
            // message shows however the formatter renders it.
            11 -> {
                val builder = StringBuilder()
                    .append((first as LogIntent).tags().joinToString("")).append(' ')
                Formats.appendFormatted(
                    arrayOf<Any?>(second as PurchaseUpdatesResponse?), 1,
                    "Retrieved productData: %s", builder
                )
            }
            // Uses the enum name of the request status.
            12 -> {
                val builder = StringBuilder()
                    .append((first as LogIntent).tags().joinToString("")).append(' ')
                Formats.appendFormatted(
                    arrayOf<Any?>((second as UserDataResponse).requestStatus.name), 1,
                    "User data request finished with result %s", builder
                )
            }
            // Logs the product id of the request being purchased.
            13 -> {
                val builder = StringBuilder()
                    .append((first as LogIntent).tags().joinToString("")).append(' ')
                Formats.appendFormatted(arrayOf<Any?>((second as ProductRequest).productId()), 1, "Purchasing product: %s", builder)
            }
            // Passes the exception itself, possibly null, as the argument.
            14 -> {
                val builder = StringBuilder()
                    .append((first as LogIntent).tags().joinToString("")).append(' ')
                Formats.appendFormatted(
                    arrayOf<Any?>(second as IllegalStateException?), 1,
                    "There was an IllegalStateException when connecting to BillingClient. This has been reported to occur on Samsung devices in unknown circumstances.\nException: %s",
                    builder
                )
            }
            // The first check wins: a true state gives 0f even while busy, otherwise a busy
            // paywall gives 0.6f, and anything else gives 1f.
            15 -> if ((first as MutableState<Boolean>).value) 0f else if (PaywallContent.isBusy(second as PaywallState)) 0.6f else 1f
            // Formats the service exception's localized message; 17 to 20 do the same for their
            // own exception types.
            16 -> {
                val builder = StringBuilder()
                    .append((first as LogIntent).tags().joinToString("")).append(' ')
                Formats.appendFormatted(
                    arrayOf<Any?>((second as ServiceException).localizedMessage), 1,
                    "GooglePlayServices is not installed. Couldn't get advertising identifier. Message: %s",
                    builder
                )
            }
            17 -> {
                val builder = StringBuilder()
                    .append((first as LogIntent).tags().joinToString("")).append(' ')
                Formats.appendFormatted(
                    arrayOf<Any?>((second as RepairableException).localizedMessage), 1,
                    "GooglePlayServicesRepairableException when getting advertising identifier. Message: %s",
                    builder
                )
            }
            18 -> {
                val builder = StringBuilder()
                    .append((first as LogIntent).tags().joinToString("")).append(' ')
                Formats.appendFormatted(
                    arrayOf<Any?>((second as TimeoutException).localizedMessage), 1,
                    "TimeoutException when getting advertising identifier. Message: %s", builder
                )
            }
            19 -> {
                val builder = StringBuilder()
                    .append((first as LogIntent).tags().joinToString("")).append(' ')
                Formats.appendFormatted(
                    arrayOf<Any?>((second as IOException).localizedMessage), 1,
                    "IOException when getting advertising identifier. Message: %s", builder
                )
            }
            20 -> {
                val builder = StringBuilder()
                    .append((first as LogIntent).tags().joinToString("")).append(' ')
                Formats.appendFormatted(
                    arrayOf<Any?>((second as NullPointerException).localizedMessage), 1,
                    "NullPointerException when getting advertising identifier. Message: %s", builder
                )
            }
            // Formats the Boolean background state of the app as text.
            21 -> {
                val builder = StringBuilder()
                    .append((first as LogIntent).tags().joinToString("")).append(' ')
                Formats.appendFormatted(
                    arrayOf<Any?>((second as BillingUnavailable).appState.isInBackground()), 1,
                    "Billing is unavailable. Will retry with backoff. App is in background: %s", builder
                )
            }
            // Joins the query's items with the default ", " separator, so items a and b appear as
            // "a, b".
            22 -> {
                val builder = StringBuilder()
                    .append((first as LogIntent).tags().joinToString("")).append(' ')
                Formats.appendFormatted(
                    arrayOf<Any?>((((second as ProductsRequest).params as ProductQuery).items as Iterable<*>).joinToString()), 1,
                    "Products request finished for %s", builder
                )
            }
            // Formats a product-not-found message from four fields of the failure, with the
            // argument count set to 4.
            23 -> {
                val builder = StringBuilder()
                    .append((first as LogIntent).tags().joinToString("")).append(' ')
                val failure = second as ProductFailure
                val productId = failure.productId
                val productType = failure.productType
                val statusCode = failure.statusCode
                // Status codes 0, 2, 3 and 4 map to fixed names. Any other code, for example 7, is
                // combined with the "UNKNOWN_STATUS_CODE: " prefix.
                val reason = when (statusCode) {
                    0 -> "UNKNOWN"
                    2 -> "INVALID_PRODUCT_ID_FORMAT"
                    3 -> "PRODUCT_NOT_FOUND"
                    4 -> "NO_ELIGIBLE_OFFER"
                    else -> Concat.prefixed(statusCode, "UNKNOWN_STATUS_CODE: ")
                }
                Formats.appendFormatted(
                    arrayOf<Any?>(productId, productType, reason, failure.serializedDocId), 4,
                    "Product not found: %s - Product Type: %s, Reason: %s, Serialized doc ID: %s", builder
                )
            }
            // Branches 24 to 27 forward the second value to the callback held in first and return
            // Unit whatever the callback does.
            24 -> {
                (first as (EventPayload?) -> Unit).invoke(second as EventPayload?)
                Unit
            }
            25 -> {
                (first as (In?) -> Unit).invoke(second as In?)
                Unit
            }
            26 -> {
                (first as (Any?) -> Unit).invoke((second as ButtonSpec).value)
                Unit
            }
            27 -> {
                (first as (ButtonAction?) -> Unit).invoke(second as ButtonAction?)
                Unit
            }
            28 -> { // Writes the new value into the state only when its time or value differ
                val newValue = first as TimedValue
                val time = newValue.time
                val state = second as MutableState<TimedValue>
                // Times are compared by their bits through PackedValues and values by equality.
                // Example: the same time and an equal value skip the write, so the state keeps its
                // current object.
                if (!PackedValues.sameBits(time, state.value.time) || newValue.value != state.value.value) {
                    state.value = newValue
                }
                Unit
            }
            else -> {
                // Rebuilds the cached result through the registered listeners, falling back to [second]
                val holder = first as HandlerGroup?
                if (holder != null) {
                    // With a null holder the branch goes straight to returning second.
                    val listeners = holder.listeners
                    val built: CompositeResult?
                    if (listeners.isEmpty()) {
                        // With no listeners the cached result is reused as it is.
                        built = holder.cached
                    } else {
                        val builder = ResultBuilder()
                        // The builder starts from the holder's source, and each listener then adds
                        // to it through one shared scope, in list order.
                        builder.append(holder.source)
                        val scope = BuilderScope(builder)
                        val size = listeners.size
                        for (i in 0 until size) {
                            (listeners.get(i) as (BuilderScope) -> Unit).invoke(scope)
                        }
                        built = builder.build()
                    }
                    // The new result always replaces the cache. A null build clears it, and the
                    // call then falls back to second.
                    holder.cached = built
                    if (built != null) {
                        return built
                    }
                }
                // Returned when there is no holder or no built result; second must be a
                // CompositeResult or null.
                second as CompositeResult?
            }
        }
    }
}
