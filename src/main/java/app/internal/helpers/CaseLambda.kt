/*
 * Runs one of many small callbacks through a single one-argument function object, where caseId
 * picks the branch in invoke and captured and payload carry the two values that branch reads. The
 * cases cover paywall launching, store purchase fulfilment and billing calls, Compose child
 * placement, registering component and frame callbacks, focus searching, and key-event handling.
 * Each call is independent: the class keeps no state of its own beyond the three constructor
 * values. Some branches lock on objects handed to them, so callers share those monitors with any
 * other code that locks on them.
 */
package app.internal.helpers

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.Choreographer
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import app.core.AttachedView
import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.model.FulfillmentResult
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityArgs
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import logging.LogConfig
import logging.LogIntent
import logging.LogTagBuilder
import logging.LogUtils
import models.StoreTransaction
import playbilling.PlayStoreClient
import purchases.ErrorCode
import purchases.LogLevel
import purchases.Offerings
import purchases.ProductType
import purchases.PurchasesError

/**
 * caseId is fixed at construction and read on every invoke; what captured and payload must hold
 * depends on the case, and a wrong type makes the casts in invoke throw ClassCastException.
 */
class CaseLambda(
    @JvmField val caseId: Int,
    @JvmField val captured: Any?,
    @JvmField val payload: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds case 20: the string becomes the payload that is matched against transactions, and the
     * callback becomes captured and receives the Boolean result.
     */
    constructor(s: String, c: (Any?) -> Any?) : this(20, c, s)
    /**
     * Builds case 19: the given list becomes the payload and is put in front of the list that
     * arrives later as the argument.
     */
    constructor(list: List<Any?>, c: (Any?) -> Any?) : this(19, c, list)

    // Each case id selects one of the lambda bodies held by this class.
    override fun invoke(arg: Any?): Any? {
        // Ids 0 to 27 have their own branches; any other id falls to the final else branch and is
        // treated as key-event handling instead of failing.
        return when (caseId) {
            // A false argument reports "NOT_PRESENTED" through Z and then calls Y; a true argument
            // builds the paywall arguments and launches them only while the host activity or
            // fragment is still usable.
            0 -> {
                val presented = arg as Boolean
                val d = payload as ae.i_2
                val c = captured as ae.g_2
                val b = c.f.b as id.PresentationResult
                if (!presented) { b.Z("NOT_PRESENTED"); b.Y() }

                if (presented) {
                    val displayedUiConfig = c.i
                    val displayedDraftUiConfig = c.j
                    // Stays null when both configs are null; otherwise the registration key is
                    // also stored in d.c so the same key can be used later for the registered
                    // listeners.
                    val displayedUiConfigId = if (displayedUiConfig != null || displayedDraftUiConfig != null) {
                        val listeners = ae.j(displayedUiConfig, displayedDraftUiConfig)
                        // Registers the listeners under their identity hash so they can be found again later
                        val localId = synchronized(ae.k_2.a) {
                            // The identity hash is used as the key so that the launch arguments
                            // carry a plain Int instead of the listener object.
                            val lch = System.identityHashCode(listeners)
                            ae.k_2.b[lch] = listeners
                            lch
                        }
                        d.c = localId
                        localId
                    } else null
                    val identifier = c.g
                    // The identifier is converted with zd.o_2 only when it is present; otherwise
                    // that argument is null.
                    val paywallPopup = PaywallActivityArgs(
                        c.e,
                        if (identifier != null) zd.o_2(identifier, c.h) else null,
                        c.a, c.b, c.c, c.d,
                        displayedUiConfigId,
                        32
                    )
                    // Both references are weak, so either may already be cleared and get() can
                    // return null.
                    val topActivity = (d.d as WeakReference<*>).get() as Activity?
                    val presentedFragment = (d.e as WeakReference<*>).get() as x4.Fragment?
                    if (topActivity == null && presentedFragment?.n() == null || (topActivity?.isFinishing == true)) {
                        Log.e("[Purchases]", "Not displaying paywall because activity/fragment is finishing or has finished.")
                    } else if (presentedFragment != null && presentedFragment.n()?.isFinishing == true) {
                        Log.e("[Purchases]", "Not displaying paywall because activity/fragment is finishing or has finished.")
                    } else {
                        (d.b as g.c_2).a(paywallPopup)
                    }
                }
                Unit
            }
            // Removes the payload from c.c and returns the object built by b0.r0_2 from mode 0, c
            // and the payload.
            1 -> {
                val c = captured as b0.t0_2
                c.c.remove(payload)
                b0.r0_2(0, c, payload)
            }
            // On error, takes every request queued under this product-id list out of the pending
            // map and passes the same error to each request's callback.
            2 -> {
                val error = arg as PurchasesError
                val c = captured as ba.RequestBatcher
                val d = payload as List<*>
                // The nested lock is on the same monitor and Java monitors are reentrant, so it
                // does not block; removing the entry first means each queued callback is failed at
                // most once.
                val queuedRequestsForProductIds = synchronized(c) {
                    val pending = synchronized(c) { c.b as LinkedHashMap<Any?, Any?> }
                    pending.remove(d) as List<*>?
                }
                if (queuedRequestsForProductIds != null) {
                    for (request in queuedRequestsForProductIds) {
                        ((request as Pair<*, *>).second as (Any?) -> Any?).invoke(error)
                    }
                }
                Unit
            }
            // With no error the Amazon receipt taken from the transaction's e field is marked
            // FULFILLED; with an error, only the error is logged and no fulfilment is sent.
            3 -> {
                val error = arg as PurchasesError?
                if (error == null) {
                    val receiptId = (payload as StoreTransaction).e
                    val fulfillmentResult = FulfillmentResult.FULFILLED
                    PurchasingService.notifyFulfillment(receiptId, fulfillmentResult)
                } else {
                    LogUtils.g(error)
                }
                Unit
            }
            // Places every placeable of every item in the list; an item whose m is still
            // Int.MIN_VALUE has no position yet and makes the branch throw.
            4 -> {
                val scope = arg as Placeable.PlacementScope
                val items = captured as ArrayList<*>
                val itemCount = items.size
                for (itemIndex in 0 until itemCount) {
                    val item = items[itemIndex] as c0.h_2
                    val placeables = item.b
                    val isVertical = item.i
                    if (item.m == Int.MIN_VALUE) {
                        throw IllegalArgumentException("position() should be called first")
                    }
                    val placeableCount = placeables.size
                    for (placeableIndex in 0 until placeableCount) {
                        val placeable = placeables[placeableIndex] as Placeable
                        val offsets = item.k
                        // offsets holds two ints per placeable, so placeable 1 reads offsets[2]
                        // and offsets[3].
                        val offsetIndex = placeableIndex * 2
                        // The code reads the first value back from the upper 32 bits of the packed
                        // Long and the second from the lower 32 bits.
                        var offset = nj.k_2.b(offsets[offsetIndex], offsets[offsetIndex + 1])
                        // When h is set, the coordinate along the main axis is reversed as m minus
                        // offset minus size; for example, m = 100, offset 10 and size 20 give 70.
                        if (item.h) {
                            val x = if (isVertical) {
                                (offset shr 32).toInt()
                            } else {
                                item.m - (offset shr 32).toInt() - (if (isVertical) placeable.b else placeable.a)
                            }
                            offset = nj.k_2.b(
                                x,
                                if (isVertical) item.m - (offset and 0xffffffffL).toInt() - (if (isVertical) placeable.b else placeable.a)
                                else (offset and 0xffffffffL).toInt()
                            )
                        }
                        // Combines the packed offset with the item's c value to get the final
                        // packed position.
                        val position = z2.j.c(offset, item.c)
                        if (isVertical) {
                            Placeable.PlacementScope.p(scope, placeable, position)
                        } else {
                            val layerBlock = z1.y0_2.c
                            // Mirroring needs both a non-Ltr direction and a nonzero width e();
                            // the new x is e() - a - x, so width 300, a = 50 and x = 20 give 230,
                            // while the lower 32 bits keep the y value.
                            if (scope.d() != LayoutDirection.Ltr && scope.e() != 0) {
                                // Right-to-left: mirror the x coordinate within the parent width
                                val mirroredX = scope.e() - placeable.a
                                Placeable.PlacementScope.b(scope, placeable)
                                placeable.e0(
                                    z2.j.c(
                                        ((position and 0xffffffffL).toInt().toLong() and 0xffffffffL) or
                                            ((mirroredX - (position shr 32).toInt()).toLong() shl 32),
                                        placeable.e
                                    ),
                                    0.0f,
                                    layerBlock
                                )
                            } else {
                                Placeable.PlacementScope.b(scope, placeable)
                                placeable.e0(z2.j.c(position, placeable.e), 0.0f, layerBlock)
                            }
                        }
                    }
                }
                (payload as MutableState<Any?>).value
                Unit
            }
            // Places the captured placeable at the origin, passing the o value taken from the
            // payload.
            5 -> {
                val placeable = captured as Placeable
                (arg as Placeable.PlacementScope).f(placeable, 0, 0, (payload as c1.v_2).o)
                Unit
            }
            // Registers the callbacks on the application context rather than on the given context,
            // then returns an object built from mode 1, the context and the callbacks.
            6 -> {
                val c = captured as Context
                val callbacks = payload as c2.r0_2
                c.applicationContext.registerComponentCallbacks(callbacks)
                b0.r0_2(1, c, callbacks)
            }
            // Same registration path as case 6, but with the other callback type and mode 2.
            7 -> {
                val c = captured as Context
                val callbacks = payload as c2.s0_2
                c.applicationContext.registerComponentCallbacks(callbacks)
                b0.r0_2(2, c, callbacks)
            }
            // Builds a c2.e2_2 from the scope and from an a2.d_2 created with the owner and the
            // value 6, and returns it.
            8 -> {
                val scope = captured as i0.u_2
                val owner = payload as c2.v0_2
                c2.e2_2(scope, a2.d_2(owner, 6))
            }
            // Under c.c the branch sets e, runs every pending request whose weak handle is still
            // alive, clears each request it runs, and then empties the handle list; the payload's
            // reference is cleared and b.a.f() is called after the lock is released.
            9 -> {
                val c = captured as c2.e2_2
                synchronized(c.c) {
                    c.e = true
                    val handles = c.d
                    val a = handles.a
                    val count = handles.c
                    for (index in 0 until count) {
                        // A handle whose referent has been collected yields null and is skipped.
                        val node = (a[index] as b2.g2<*>).get() as s2.m_2?
                        if (node != null) {
                            val request = node.b
                            if (request != null) {
                                node.a(request)
                                node.b = null
                            }
                        }
                    }
                    c.d.h()
                }
                val b = (payload as c2.v0_2).b
                b.b.set(null)
                b.a.f()
                Unit
            }
            // Removes the callback while holding c.e, the same lock the other users of c.g are
            // expected to hold.
            10 -> {
                val c = captured as c2.a1_2
                val callback = payload as c2.b1_2
                synchronized(c.e) { c.g.remove(callback) }
                Unit
            }
            // Unregisters the payload callback from the Choreographer stored in c.b.
            11 -> {
                val c = captured as c2.c1_2
                val choreographer = c.b as Choreographer
                choreographer.removeFrameCallback(payload as c2.b1_2)
                Unit
            }
            // Returns true when the forward-focus search started at the argument view finds
            // exactly the payload view; the search climbs one parent per failed attempt and passes
            // the child it came from.
            12 -> {
                var view = arg as View
                val root = captured as View
                val predicate = a0.w_2(view.nextFocusForwardId, 2)
                var previous: View? = null
                var found: View? = null
                // Searches upwards through the parents until a match is found or the root is reached
                while (true) {
                    val candidate = c2.o0_2.u(view, predicate, previous)
                    // The climb stops at the root or at a parent that is not a View, leaving found
                    // null, so a null payload compares equal in that case.
                    if (candidate == null && view !== root) {
                        val parent = view.parent
                        if (parent != null && parent is View) {
                            previous = view
                            view = parent
                            continue
                        }
                    } else {
                        found = candidate
                    }
                    break
                }
                found === payload as View?
            }
            // Does nothing while c.c is set; on the first call it stores the lifecycle and adds c
            // as its observer, and on later calls it composes the content right away only once the
            // lifecycle is at least CREATED.
            13 -> {
                val owners = arg as c2.o_2
                val content = payload as (Any?, Any?) -> Any?
                val c = captured as c2.m3_2
                if (!c.c) {
                    val lifecycle: Lifecycle = owners.a.lifecycle
                    // The latest content is stored on every call, so whatever runs later uses the
                    // newest lambda.
                    c.e = content
                    if (c.d == null) {
                        c.d = lifecycle
                        lifecycle.addObserver(c)
                    } else if (lifecycle.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                        c.b.A(y0.c_2(1330788943, c2.l3_2(c, content, 1), true))
                    }
                }
                Unit
            }
            // Chains the argument modifier with the payload modifier through l and hands the
            // result to h0.
            14 -> {
                val m = arg as Modifier
                (captured as b2.i0_2).h0(m.l(payload as Modifier))
                Unit
            }
            // Sets the position provider before n() runs, then returns the value of d3.i_2().
            15 -> {
                val popup = captured as AttachedView
                popup.setPositionProvider(payload as d3.a0_2)
                popup.n()
                d3.i_2()
            }
            // Uses the token from the argument together with the transaction's g field.
            16 -> {
                val token = arg as String
                (captured as PlayStoreClient).f.a(token, (payload as StoreTransaction).g)
                Unit
            }
            // Builds the value from the purchase and the product type, passing null for the four
            // remaining arguments, and forwards it to the captured callback.
            17 -> {
                val key = arg as ProductType
                (captured as a0.r_2).invoke(ke.b_2.j0(payload as Purchase, key, null, null, null, null))
                Unit
            }
            // Starts the billing flow on the given activity; a nonzero result code a is turned
            // into a logged message and nothing else, so the caller gets no error value.
            18 -> {
                val client = arg as BillingClient
                val result = client.e(captured as Activity, payload as BillingFlowParams)
                if (result.a != 0) {
                    val src = LogIntent.GOOGLE_ERROR
                    // e builds the message only when a branch calls it, so branches that skip
                    // logging never format it.
                    val e = dd.g_2(src, result, 0)
                    // src is always GOOGLE_ERROR here, so the error branch runs and logs without
                    // checking LogConfig.a.
                    when (src) {
                        LogIntent.DEBUG, LogIntent.PURCHASE, LogIntent.RC_SUCCESS, LogIntent.USER -> {
                            val l = LogLevel.DEBUG
                            val logger = LogUtils.a
                            // A message is logged only when the configured level logging.LogConfig.a is at or
                            // below its level.
                            if (LogConfig.a.compareTo(l) <= 0) {
                                logger.o(LogTagBuilder.k(l, StringBuilder("[Purchases] - ")), e() as String)
                            }
                        }
                        LogIntent.GOOGLE_ERROR, LogIntent.RC_ERROR, LogIntent.AMAZON_ERROR, LogIntent.GALAXY_ERROR ->
                            LogUtils.a.l("[Purchases] - ERROR", e() as String, null)
                        LogIntent.GOOGLE_WARNING, LogIntent.WARNING, LogIntent.AMAZON_WARNING, LogIntent.GALAXY_WARNING -> {
                            val l = LogLevel.WARN
                            val logger = LogUtils.a
                            if (LogConfig.a.compareTo(l) <= 0) {
                                logger.e(LogTagBuilder.k(l, StringBuilder("[Purchases] - ")), e() as String)
                            }
                        }
                        LogIntent.INFO, LogIntent.RC_PURCHASE_SUCCESS -> {
                            val l = LogLevel.INFO
                            val logger = LogUtils.a
                            if (LogConfig.a.compareTo(l) <= 0) {
                                logger.w(LogTagBuilder.k(l, StringBuilder("[Purchases] - ")), e() as String)
                            }
                        }
                        else -> {}
                    }
                }
                Unit
            }
            // Passes the payload list followed by the argument list, so [a] and [b, c] give [a, b,
            // c].
            19 -> {
                val k = arg as List<*>
                (captured as (Any?) -> Any?)((payload as List<*>) + k)
                Unit
            }
            // Calls the callback exactly once, with true if any transaction's e field equals the
            // token and false otherwise, including when the map is empty.
            20 -> {
                val purchasesByHash = arg as Map<*, *>
                val c = captured as (Any?) -> Any?
                val purchaseToken = payload as String
                if (purchasesByHash.values.any { (it as StoreTransaction).e == purchaseToken }) { c(true) } else { c(false) }
                Unit
            }
            // Falls back to the current offering a when it exists; otherwise it reports a
            // ConfigurationError through L and presents nothing.
            21 -> {
                val offerings = arg as Offerings
                val c = captured as ef.HybridPaywall
                val currentOffering = offerings.a
                if (currentOffering != null) {
                    // The lambda only returns the offering that was already checked for null, so
                    // both calls get the same non-null value.
                    val getOfContext = { currentOffering }
                    val str = "Falling back to current offering: ${getOfContext().a}"
                    Log.d("[Purchases]", str)
                    val ctx = payload as Context
                    c.M(ctx, getOfContext())
                } else {
                    c.L("No offering available for paywall presentation", ErrorCode.ConfigurationError)
                }
                Unit
            }
            // SUBS maps to "subs"; INAPP and every other type, including null, end up as "inapp".
            22 -> {
                val inapp = "inapp"
                val client = arg as BillingClient
                val c = captured as fd.c_2
                val e = (c.h as fd.m_2).d
                val t: String? = when (e) {
                    ProductType.INAPP -> "inapp"
                    ProductType.SUBS -> "subs"
                    else -> null
                }
                val productTypeStr: String = t ?: inapp
                try {
                    fd.c_2.h(c, client, productTypeStr, payload as Set<*>, a1.ProductsReceived(c, 19))
                } catch (err: dd.m_2) {
                    val onError = c.i as (Any?) -> Any?
                    val message = StringBuilder().append(err.message).append(": ").append(err.cause?.message).toString()
                    onError(PurchasesError(message, ErrorCode.StoreProblemError))
                }
                Unit
            }
            // Kotlin's map plus lets the right side win, so a key found in both maps keeps the
            // value from the argument map.
            23 -> {
                val skuDetailsMap = arg as Map<*, *>
                val c = captured as fd.c_2
                val d = payload as Map<*, *>
                (c.g as (Any?) -> Any?)(d + skuDetailsMap)
                Unit
            }
            // Always stores the text, but writes the flag only while it is false, so repeated
            // calls after the first change nothing.
            24 -> {
                val str = arg as String
                val str1 = captured as MutableState<Any?>
                str1.value = str
                val bState = payload as MutableState<Any?>
                if (!(bState.value as Boolean)) { bState.value = true }
                Unit
            }
            // Runs the stored action only when the contact is offered and the address is not
            // blank; an address of only whitespace counts as blank.
            25 -> {
                val c = captured as ff.ContactAction
                if (c.offered && !c.address.isBlank()) {
                    ((payload as MutableState<Any?>).value as () -> Any?).invoke()
                }
                Unit
            }
            // The selected option's id is held in the state only while onOptionSelected runs, and
            // the state is reset to null afterwards.
            26 -> {
                val dialogResult = arg as yc.DialogOption
                val boolState = payload as MutableState<Any?>
                boolState.value = dialogResult.id
                (captured as af.CustomerCenterDialog).onOptionSelected.invoke(dialogResult)
                boolState.value = null
                Unit
            }
            // Returns true only when the back-key condition matched and e(null) was called; every
            // other event is left unhandled.
            27 -> {
                val event = (arg as t1.b_2).a
                val menuStateField = captured as g0.v0_2
                var handled = false
                // Back key released while a selection handle is shown
                if (menuStateField.a() == g0.k0_2.Selection && event.keyCode == 4 && t1.c_2.K(event) == 1) {
                    (payload as k0.f0_2).e(null)
                    handled = true
                }
                handled
            }
            else -> {
                // Each of the first four key checks forwards a different code to f and returns its
                // result; the fifth check calls b() on c when c exists and reports handled either
                // way; events that match no check return false.
                val event = (arg as t1.b_2).a
                val keyEventDispatcherState = captured as h1.i_2
                var handled = false
                val inputDevice = event.device
                // Only D-pad key-down events that do not come from a keyboard
                if (inputDevice != null &&
                    inputDevice.supportsSource(513) &&
                    !inputDevice.isVirtual &&
                    t1.c_2.K(event) == 2 &&
                    event.source != 257) {
                    when {
                        g0.r0_2.k(19, event) -> {
                            handled = (keyEventDispatcherState as h1.k_2).f(5)
                        }
                        g0.r0_2.k(20, event) -> {
                            handled = (keyEventDispatcherState as h1.k_2).f(6)
                        }
                        g0.r0_2.k(21, event) -> {
                            handled = (keyEventDispatcherState as h1.k_2).f(3)
                        }
                        g0.r0_2.k(22, event) -> {
                            handled = (keyEventDispatcherState as h1.k_2).f(4)
                        }
                        g0.r0_2.k(23, event) -> {
                            val c = (payload as g0.v0_2).c
                            if (c != null) {
                                (c as c2.u1_2).b()
                            }
                            handled = true
                        }
                    }
                }
                handled
            }
        }
    }
}
