/*
 * Bundles many unrelated bodies behind one two-argument function, and caseIndex picks which branch
 * invoke runs. Each branch casts the three captured values and both arguments to its own types, so
 * a caseIndex paired with the wrong values fails with a cast exception at invoke time, not at
 * construction. Branches cover Amazon purchase completion, offerings results and cache fallback,
 * customer-data errors and identity changes, an event flush error, a scroll delta accumulator and
 * many composable blocks. Composable branches take a Composer and an int of change flags, and many
 * of them call composer.S() to skip their body when the flags allow.
 */
package amazon.billing

import android.content.SharedPreferences

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import b2.r1_2

import amazon.billing.ComposeLambda
import amazon.billing.k_2
import amazon.billing.AmazonBilling

import paywall.ui.internal.d1_2
import paywall.ui.internal.u2_2
import paywall.ui.internal.EventsFlushFollowUp

import com.amazon.device.iap.model.ProductType
import com.amazon.device.iap.model.Receipt
import com.amazon.device.iap.model.UserData

import app.paywall2.n1_2
import app.paywall2.r0_2


import java.util.Date

import k0.f0_2

import kotlin.jvm.internal.Ref

import mc.EventsManager


import qd.s0_2
import qd.v0_2
import qd.z2_2

import w.g1_2
import w.i1_2

import xb.j3_2
import xb.q2_2
import xb.s1_2


import androidx.compose.ui.Alignment
import logging.LogConfig
import logging.LogUtils
import models.PurchaseState
import offerings.FallbackDecision
import purchases.CustomerInfo
import purchases.LogLevel
import purchases.PurchasesError
import purchases.StoreProduct

// Lambda group: caseIndex selects which body invoke runs on the three captured values.
@Suppress("UNCHECKED_CAST")
class PurchaseFlowLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The leading Int is discarded, and the rest is reordered into the primary constructor's
     * order.
     */
    constructor(ignored: Int, caseIndex: Int, first: Any?, second: Any?, third: Any?) :
        this(first, second, third, caseIndex)

    /**
     * Fixes caseIndex 17, the customer-data error branch, so first must be the xb.a0_2 helper,
     * second the app user id and third the callback.
     */
    constructor(customerInfoHelper: xb.a0_2, appUserId: String, callback: Function1<*, *>) :
        this(customerInfoHelper, appUserId, callback, 17)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val receipt = p1 as Receipt
                val userData = p2 as UserData
                val billing = this.first as AmazonBilling
                val request = this.second as StoreProduct
                val purchaseContext = this.third as s1_2
                // Non-subscription receipts become a PURCHASED transaction passed to the listener
                // from billing.l() and are dropped when no listener is set. Subscriptions instead
                // go through billing.e.a, keyed by receipt id and user id, with failures routed to
                // AmazonBilling.onPurchaseError.
                if (receipt.productType != ProductType.SUBSCRIPTION) {
                    val transaction = ke.b_2.i0(receipt, request.a, purchaseContext, PurchaseState.PURCHASED, userData)
                    val listener = billing.l()
                    if (listener != null) {
                        listener.p(listOf(transaction))
                    }
                } else {
                    billing.e.a(
                        receipt.receiptId, userData.userId, b0.AmazonReceiptDataHandler(receipt, purchaseContext, userData, billing, 1),
                        k_2(
                            1, billing, AmazonBilling::class.java, "onPurchaseError",
                            "onPurchaseError(Lcom/revenuecat/purchases/PurchasesError;)V", 0, 0
                        )
                    )
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // composer.P receives bit 0 of changed and whether its low two bits differ from 2,
                // and a false result takes the skip path.
                if (composer.P(1 and changed, (changed and 3) != 2)) {
                    c2.s1_2.a(this.first as c2.y_2, this.second as d1_2, this.third as Function2<*, *, *>, composer, 0)
                } else {
                    composer.S()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // The int argument is cast but unused, and the flags passed on come from
                // q0.z_2.C(1); cases 5, 6, 16, 21, 22 and the last branch follow the same pattern
                // with their own constants.
                c2.s1_2.a(this.first as r1_2, this.second as u2_2, this.third as Function2<*, *, *>, composer, q0.z_2.C(1))
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                // The body runs when the low two flag bits are not 2 or composer.B() is false.
                // Flags 6 give 6 and 3 = 2, so the body is skipped only if B() is true, while
                // flags 5 give 1 and always run it. Later branches repeat this test.
                if (((p2 as Number).toInt() and 3) != 2 || !composer.B()) {
                    xk.i_2.c(
                        this.first as qe.ComponentStyle, this.second as app.paywall.state.PaywallState, this.third as Function2<*, *, *>,
                        androidx.compose.foundation.layout.d_2.b(c1.o_2.a, 1.0f), null, composer, 3072, 16
                    )
                } else {
                    composer.S()
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // first is always invoked, while second and third are optional and run only when
                // non-null.
                if ((changed and 3) != 2 || !composer.B()) {
                    (this.first as y0.c_2).invoke(composer, 0)
                    val content = this.second as Function2<Any?, Any?, Any?>?
                    composer.Y(-1444190971)
                    // composer.q(false) below runs whether or not content is null, after the group
                    // opened with Y.
                    if (content != null) {
                        // Emits a layout node and runs the optional content inside it.
                        val modifier = j2.m_2.a(c1.o_2.a, false, ce.SemanticsBlock.e)
                        val measurePolicy = z.q_2.e(c1.d_2.a, true)
                        val hash = composer.T.hashCode()
                        val locals = composer.l()
                        val materialized = c1.a_2.c(modifier, composer)
                        val factory = b2.i_2.b
                        // Node steps go in this order: c0, then k(factory) when composer.S is true
                        // or m0() otherwise, then the measure policy, locals, hash and modifier
                        // are stored, then content runs and q(true) closes the node.
                        composer.c0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.m0()
                        }
                        q0.z_2.z(measurePolicy, b2.i_2.f, composer)
                        q0.z_2.z(locals, b2.i_2.e, composer)
                        val setHash = b2.i_2.i
                        // The hash setter runs only when composer.S is true or the stored value
                        // M() differs, so an unchanged hash is not rewritten.
                        if (composer.S || composer.M() != hash) {
                            q0.a_2.q(hash, composer, hash, setHash)
                        }
                        q0.z_2.z(materialized, b2.i_2.c, composer)
                        content.invoke(composer, 0)
                        composer.q(true)
                    }
                    composer.q(false)
                    val trailing = this.third as Function2<Any?, Any?, Any?>?
                    if (trailing != null) {
                        trailing.invoke(composer, 0)
                    }
                } else {
                    composer.S()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                t1.c_2.a(this.first as String, this.second as String, this.third as Modifier, composer, q0.z_2.C(1))
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                r0_2.e(this.first as Modifier, this.second as f0_2, this.third as y0.c_2, composer, q0.z_2.C(385))
                return Unit
            }
            7 -> {
                val error = p1 as PurchasesError
                val flag = p2 as Boolean
                // The error is logged before the follow-up is queued on first, with flag, second
                // and third wrapped in EventsFlushFollowUp.
                LogUtils.a.l("[Purchases] - ERROR", "Legacy event flush error: " + error + ".", null)
                EventsManager.a(this.first as EventsManager, EventsFlushFollowUp(flag, this.second as oc.e_2, this.third as List<*>, 2))
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !composer.B()) {
                    val component = this.first as ne.f
                    // Nothing is emitted unless component.d is not a z2_2, component.e is false
                    // and the distribution is SPACE_AROUND or SPACE_EVENLY; only then is third
                    // called with 1.0f. Case 10 applies the same rule to ne.w_2 and v0_2.
                    if (component.d !is z2_2 && !component.e) {
                        val distribution = (this.second as s0_2).b
                        if (distribution == qd.e1_2.SPACE_AROUND || distribution == qd.e1_2.SPACE_EVENLY) {
                            (this.third as y0.c_2).c(1.0f, composer, 54)
                        }
                    }
                } else {
                    composer.S()
                }
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !composer.B()) {
                    (this.first as y0.c_2).e(this.second as Modifier, this.third as Modifier, composer, 384)
                } else {
                    composer.S()
                }
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !composer.B()) {
                    val component = this.first as ne.w_2
                    if (component.d !is z2_2 && !component.e) {
                        val distribution = (this.second as v0_2).b
                        if (distribution == qd.e1_2.SPACE_AROUND || distribution == qd.e1_2.SPACE_EVENLY) {
                            (this.third as y0.c_2).c(1.0f, composer, 54)
                        }
                    }
                } else {
                    composer.S()
                }
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !composer.B()) {
                    val container = androidx.compose.ui.layout.a_2.c(c1.o_2.a, "Container")
                    // A property reference to the state's value is passed instead of its current
                    // value, so n1_2 reads the value when it invokes the reference, not while this
                    // block composes.
                    val valueReference = o0.f(this.first as MutableState<Any?>, MutableState::class.java, "value", "getValue()Ljava/lang/Object;", 0)
                    val shape = this.second as PaddingValues
                    val drawModifier = androidx.compose.ui.draw.a_2.c(container, n1_2(15, valueReference, shape))
                    val content = this.third as y0.c_2
                    // Emits the "Container" layout node and runs the content inside it.
                    val measurePolicy = z.q_2.e(c1.d_2.a, true)
                    // Unlike case 4, the hash comes from q0.z_2.q(composer) rather than
                    // composer.T.hashCode(); the node steps after it keep the same order.
                    val hash = q0.z_2.q(composer)
                    val locals = composer.l()
                    val materialized = c1.a_2.c(drawModifier, composer)
                    val factory = b2.i_2.b
                    composer.c0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.m0()
                    }
                    q0.z_2.z(measurePolicy, b2.i_2.f, composer)
                    q0.z_2.z(locals, b2.i_2.e, composer)
                    val setHash = b2.i_2.i
                    if (composer.S || composer.M() != hash) {
                        q0.a_2.q(hash, composer, hash, setHash)
                    }
                    q0.z_2.z(materialized, b2.i_2.c, composer)
                    content.invoke(composer, 0)
                    composer.q(true)
                } else {
                    composer.S()
                }
                return Unit
            }
            12 -> {
                val error = p1 as PurchasesError
                // The failure is recorded on pc.f with the start Date, the cache status and the
                // error, with both remaining slots null, before third receives the error.
                val cacheStatus = p2 as lc.CacheStatus
                (this.first as pc.f).f(this.second as Date, cacheStatus, error, null, null)
                (this.third as q2_2).invoke(error)
                return Unit
            }
            13 -> {
                val result = p1 as pc.OfferingsResult
                // Success is recorded with result.b and result.c in those slots and no error, and
                // only result.a is passed on to third.
                val cacheStatus = p2 as lc.CacheStatus
                (this.first as pc.f).f(this.second as Date, cacheStatus, null, result.b as Set<*>, result.c)
                (this.third as q2_2).invoke(result.a)
                return Unit
            }
            14 -> {
                val backendError = p1 as PurchasesError
                val errorBehavior = p2 as FallbackDecision
                // Only two decisions act, so any other FallbackDecision returns without calling
                // second or third.
                when (errorBehavior) {
                    FallbackDecision.SHOULD_FALLBACK_TO_CACHED_OFFERINGS -> {
                        val cache = (this.first as pc.f).a
                        // Locks cache and then its device cache, always in that nesting order, to
                        // read the entry for the key held in deviceCache.q.
                        val cachedOfferings = synchronized(cache) {
                            val deviceCache = cache.b as jc.DeviceCache
                            synchronized(deviceCache) {
                                deviceCache.q(deviceCache.q.value as String)
                            }
                        }
                        // With no cached offerings, the backend error goes to the error path with
                        // second. Otherwise the cached offerings are delivered through pc.f.a with
                        // second and third.
                        if (cachedOfferings == null) {
                            pc.f.b(this.first as pc.f, backendError, this.second as Function1<*, *>)
                        } else {
                            val level = LogLevel.WARN
                            val logger = LogUtils.a
                            // The warning is emitted only when the configured level logging.LogConfig.a is
                            // WARN or more verbose.
                            if (LogConfig.a.compareTo(level) <= 0) {
                                logger.e("[Purchases] - " + level.name, "Error fetching offerings. Using disk cache.")
                            }
                            pc.f.a(
                                this.first as pc.f, cachedOfferings, null, null,
                                this.second as Function1<*, *>, this.third as Function1<*, *>
                            )
                        }
                    }
                    FallbackDecision.SHOULD_NOT_FALLBACK -> {
                        pc.f.b(this.first as pc.f, backendError, this.second as Function1<*, *>)
                    }
                    else -> {
                    }
                }
                return Unit
            }
            15 -> {
                val floatValue = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                // first keeps the total already consumed, so p1 is a running total, and p2 is
                // unused. With p1 at 30 and 10 consumed, delta is 20; if the scroll returns 20,
                // consumed becomes 30, and a next p1 of 45 yields 15.
                val consumed = this.first as Ref.FloatRef
                val delta = floatValue - consumed.element
                val scrollState = this.second as i1_2
                val scope = this.third as g1_2
                val offset = scrollState.g(scrollState.c(delta))
                val target = scope.a
                val scrolled = scrollState.c(scrollState.f(i1_2.a(target, target.h, offset, 1)))
                consumed.element += scrolled
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                nj.k_2.e(this.first as ad.c_2, this.second as Modifier, this.third as y0.c_2, composer, q0.z_2.C(385))
                return Unit
            }
            17 -> {
                val backendError = p1 as PurchasesError
                val flag = p2 as Boolean
                // The error is logged at ERROR unconditionally, before the cache is touched.
                LogUtils.a.l("[Purchases] - ERROR", String.format("Error fetching customer data: %s.", backendError), null)
                val deviceCache = (this.first as xb.a0_2).a
                val appUserId = this.second as String
                // The entry at deviceCache.k(appUserId) is removed under the device cache lock
                // before any fallback runs, so later reads of that key miss it.
                synchronized(deviceCache) {
                    val editor: SharedPreferences.Editor = deviceCache.a.edit()
                    editor.remove(deviceCache.k(appUserId))
                    editor.apply()
                }
                val offlineManager = (this.first as xb.a0_2).c
                // The offline path is tried only when flag is true, offlineManager.d() is true and
                // o(appUserId) finds nothing cached. Its success reaches callback via xb.y_2 and
                // its failure via a0.r_2 with the backend error. Otherwise callback gets the error
                // through xb.z_2 handed to the helper's b.
                if (flag && offlineManager.d() && (offlineManager.c as jc.DeviceCache).o(appUserId) == null) {
                    val customerInfoHelper = this.first as xb.a0_2
                    val callback = this.third as Function1<*, *>
                    customerInfoHelper.c.c(
                        appUserId, xb.y_2(customerInfoHelper, callback, 1),
                        a0.r_2(customerInfoHelper, callback, backendError)
                    )
                } else {
                    (this.first as xb.a0_2).b(xb.z_2(this.third as Function1<*, *>, backendError, 1))
                }
                return Unit
            }
            18 -> {
                val customerInfo = p1 as CustomerInfo
                val flag = p2 as Boolean
                val purchases = this.first as j3_2
                val callbackAction = xb.u2_2(this.third as x4.ResultCallback, customerInfo, flag, purchases)
                // The callback action goes to purchases.f first. Only then does the fetcher run an
                // IdentityChange fetch for appUserId with the current background flag, followed by
                // purchases.r.d and H.dataChanged().
                purchases.f(callbackAction)
                val customerInfoFetcher = purchases.X
                val state = purchases.v
                val isAppBackgrounded = state.a().c
                val appUserId = this.second as String
                val fetchContext = rc.CustomerInfoFetchReason.IdentityChange
                customerInfoFetcher.i(isAppBackgrounded, appUserId, fetchContext, false)
                purchases.r.d(appUserId, state.a().c, null, null)
                purchases.H.dataChanged()
                return Unit
            }
            19 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !composer.B()) {
                    xe.CustomerCenterComposables.c(this.first as Modifier, (this.second as xe.d_2).a, null, this.third as Function0<*>, composer, 0)
                } else {
                    composer.S()
                }
                return Unit
            }
            20 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !composer.B()) {
                    xe.CustomerCenterComposables.g(this.first as xe.e_2, this.second as m0.s0_2, this.third as Function1<*, *>, composer, 0)
                } else {
                    composer.S()
                }
                return Unit
            }
            21 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                z.c_2.a(this.first as Modifier, this.second as Alignment, this.third as y0.c_2, composer, q0.z_2.C(3073))
                return Unit
            }
            22 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                z1.d1_2.a(this.first as Modifier, this.second as y0.c_2, this.third as MeasurePolicy, composer, q0.z_2.C(49))
                return Unit
            }
            23 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !composer.B()) {
                    val state = this.first as gf.LoadingState
                    // Visibility is true only for gf.i_2 or gf.a_2 states. The animated content is
                    // a case-16 ComposeLambda over the options and view model, wrapped by y0.i_2.d
                    // with a fixed key.
                    androidx.compose.animation.a_2.b(
                        state is gf.i_2 || state is gf.a_2, null,
                        s.y_2.b(zd.f0_2.a(), 2), s.y_2.c(zd.f0_2.a(), 2), null,
                        y0.i_2.d(272980506, ComposeLambda(16, this.second as zd.PaywallOptions, this.third as app.paywall.PaywallViewModel), composer),
                        composer, 196608, 18
                    )
                } else {
                    composer.S()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Any caseIndex not matched above, including negative ones, lands here and must
                // carry a PaywallSheet, a zd.n_2 and a Function0.
                nj.h_2.f(this.first as app.paywall.PaywallSheet, this.second as zd.n_2, this.third as Function0<*>, composer, q0.z_2.C(1))
                return Unit
            }
        }
    }
}
