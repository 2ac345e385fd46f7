/*
 * Implements a single two-argument function whose behaviour is chosen by an integer kind fixed at
 * construction, with up to four stored values feeding that behaviour. Most kinds forward the
 * stored values plus the two call arguments to a composable-style call. Kind 1 turns Amazon
 * receipts into a keyed transaction map, kind 7 switches app user identity under a lock, and any
 * other number parses a zip extended-timestamp extra field into three LongRef holders. Each
 * constructor fills the store slots in exactly the layout its kind's branch later casts them back
 * from, so the two must change together.
 */
package purchases.callbacks

import amazon.billing.AmazonBilling
import amazon.billing.LogMessageLambda
import android.os.Handler
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.checkout2.b0_2
import com.amazon.device.iap.model.Receipt
import com.amazon.device.iap.model.UserData
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import logging.LogConfig
import logging.LogIntent
import logging.LogUtils
import models.PurchaseState
import models.StoreTransaction
import purchases.CustomerInfo
import purchases.ErrorCode
import purchases.LogLevel
import purchases.PurchasesError

/** Two-argument lambda that dispatches on [kind] to one of several merged bodies. */
class PurchasesLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch of invoke; values 0 through 11 have their own branches and every other
     * value, including negatives, falls to the zip timestamp parser.
     */
    private val kind: Int
    /**
     * The four store slots are untyped; their meaning depends on kind, and a wrong type only fails
     * as a ClassCastException when invoke runs, not at construction.
     */
    private val store1: Any?
    private val store2: Any?
    private val store3: Any?
    private val store4: Any?

    @Suppress("UNUSED_PARAMETER")
    constructor(
        owner: AmazonBilling,
        onError: Function1<*, *>,
        receipts: List<*>,
        userData: UserData,
        onSuccess: Function1<*, *>
    ) : super(2) {
        // The owner argument is not kept; store1 receives the error callback and store4 the
        // success callback, matching the casts in branch 1.
        kind = 1
        store1 = onError
        store2 = receipts
        store3 = userData
        store4 = onSuccess
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Every branch returns Unit, so callers get no result from invoke and see outcomes only
        // through the stored callbacks or LongRef holders.
        when (kind) {
            0 -> {
                // In this kind and kinds 3, 5, 6 and 11, second is cast to Number and converted
                // but the value is dropped; a non-Number still throws here, and the forwarded flag
                // is always q0.z_2.C(1).
                val composer = first as Composer
                (second as Number).toInt()
                a.a_2.b(
                    store1 as () -> Unit,
                    store2 as Modifier,
                    store3 as i0_2,
                    store4 as (Any?, Any?) -> Unit,
                    composer,
                    q0.z_2.C(1)
                )
                return Unit
            }

            1 -> {
                // first maps receipt ids to SKU strings and second holds errors whose keys become
                // the logged message.
                val tokensToSkusMap = first as Map<*, *>
                val errors = second as Map<*, *>
                // Errors are only logged; processing continues with whatever ids made it into
                // tokensToSkusMap.
                if (errors.isNotEmpty()) {
                    val message = errors.keys.joinToString("\n")
                    val intent = LogIntent.AMAZON_ERROR
                    val lazyMessage = LogMessageLambda(intent, message, 0)
                    // With intent fixed to AMAZON_ERROR, only the error arm runs, calling
                    // logging.LogUtils.a.l with the ERROR tag and no level comparison; the other arms log
                    // only when logging.LogConfig.a compares at or below their level.
                    when (intent) {
                        LogIntent.DEBUG, LogIntent.PURCHASE, LogIntent.RC_SUCCESS, LogIntent.USER -> {
                            val level = LogLevel.DEBUG
                            val handler = LogUtils.a
                            if (LogConfig.a.compareTo(level) <= 0) {
                                handler.o("[Purchases] - " + level.name, lazyMessage.invoke() as String)
                            }
                        }

                        LogIntent.GOOGLE_ERROR, LogIntent.RC_ERROR, LogIntent.AMAZON_ERROR, LogIntent.GALAXY_ERROR -> {
                            LogUtils.a.l("[Purchases] - ERROR", lazyMessage.invoke() as String, null)
                        }

                        LogIntent.GOOGLE_WARNING, LogIntent.WARNING, LogIntent.AMAZON_WARNING, LogIntent.GALAXY_WARNING -> {
                            val level = LogLevel.WARN
                            val handler = LogUtils.a
                            if (LogConfig.a.compareTo(level) <= 0) {
                                handler.e("[Purchases] - " + level.name, lazyMessage.invoke() as String)
                            }
                        }

                        LogIntent.INFO, LogIntent.RC_PURCHASE_SUCCESS -> {
                            val level = LogLevel.INFO
                            val handler = LogUtils.a
                            if (LogConfig.a.compareTo(level) <= 0) {
                                handler.w("[Purchases] - " + level.name, lazyMessage.invoke() as String)
                            }
                        }

                        else -> {}
                    }
                }
                // An empty id map fails the whole request through store1 with InvalidReceiptError,
                // even when the receipt list itself is non-empty.
                if (tokensToSkusMap.isEmpty()) {
                    val error =
                        PurchasesError(
                            "Error fetching purchase history. All receipts are invalid.",
                            ErrorCode.InvalidReceiptError
                        )
                    (store1 as (Any?) -> Unit).invoke(error)
                } else {
                    val receipts = store2 as List<*>
                    val userData = store3 as UserData
                    val pairs = ArrayList<Pair<String, StoreTransaction>>()
                    for (receipt in receipts as Iterable<Receipt>) {
                        // Receipts are matched by receiptId; for example receipts A and B with the
                        // map {A to sku1} yield one entry for A, while B is logged and left out.
                        val sku = tokensToSkusMap[receipt.receiptId] as String?
                        val pair: Pair<String, StoreTransaction>?
                        if (sku == null) {
                            // A receipt with no SKU goes through the same fixed-intent logging, so
                            // it reaches the ERROR arm.
                            val intent = LogIntent.AMAZON_ERROR
                            val lazyMessage = bc.m_2(intent, 2)
                            when (intent) {
                                LogIntent.DEBUG, LogIntent.PURCHASE, LogIntent.RC_SUCCESS, LogIntent.USER -> {
                                    val level = LogLevel.DEBUG
                                    val handler = LogUtils.a
                                    if (LogConfig.a.compareTo(level) <= 0) {
                                        handler.o("[Purchases] - " + level.name, lazyMessage.invoke() as String)
                                    }
                                }

                                LogIntent.GOOGLE_ERROR, LogIntent.RC_ERROR, LogIntent.AMAZON_ERROR, LogIntent.GALAXY_ERROR -> {
                                    LogUtils.a.l("[Purchases] - ERROR", lazyMessage.invoke() as String, null)
                                }

                                LogIntent.GOOGLE_WARNING, LogIntent.WARNING, LogIntent.AMAZON_WARNING, LogIntent.GALAXY_WARNING -> {
                                    val level = LogLevel.WARN
                                    val handler = LogUtils.a
                                    if (LogConfig.a.compareTo(level) <= 0) {
                                        handler.e("[Purchases] - " + level.name, lazyMessage.invoke() as String)
                                    }
                                }

                                LogIntent.INFO, LogIntent.RC_PURCHASE_SUCCESS -> {
                                    val level = LogLevel.INFO
                                    val handler = LogUtils.a
                                    if (LogConfig.a.compareTo(level) <= 0) {
                                        handler.w("[Purchases] - " + level.name, lazyMessage.invoke() as String)
                                    }
                                }

                                else -> {}
                            }
                            pair = null
                        } else {
                            // The transaction is built from the receipt, its SKU, the stored
                            // UserData and UNSPECIFIED_STATE, and is keyed by logging.LogUtils.r applied to
                            // the receipt id.
                            val transaction =
                                ke.b_2.i0(receipt, sku, null, PurchaseState.UNSPECIFIED_STATE, userData)
                            val receiptId = receipt.receiptId
                            val key = LogUtils.r(receiptId)
                            pair = Pair(key, transaction)
                        }
                        if (pair != null) {
                            pairs.add(pair)
                        }
                    }
                    // toMap keeps the last pair for a repeated key, so two receipts that map to
                    // the same key leave only the later transaction; the map goes to the store4
                    // callback.
                    val result = pairs.toMap()
                    (store4 as (Any?) -> Unit).invoke(result)
                }
                return Unit
            }

            2 -> {
                val composer = first as Composer
                // When the low two bits of the changed value equal 2 and composer.B() returns
                // true, only composer.S() runs and nothing else is called; kinds 4, 8, 9 and 10
                // follow the same rule.
                if (((second as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    // The modifier is built from c1.o_2.a with 1.0f and passed with the fixed flag
                    // 3072; the slot order store1, store2, store4, store3 matches the constructor
                    // that takes a qe.ComponentStyle and a kind.
                    val modifier = androidx.compose.foundation.layout.d_2.b(c1.o_2.a, 1.0f)
                    xk.i_2.c(
                        store1 as qe.ComponentStyle,
                        store2 as app.paywall.state.PaywallState,
                        store4 as (Any?, Any?) -> Unit,
                        modifier,
                        store3 as app.paywall.environment.ComponentEnvironment,
                        composer,
                        3072,
                        0
                    )
                }
                return Unit
            }

            // Arguments are reordered from slots as store1, store4, store2, store3, which restores
            // the order taken by the kind 3 constructor.
            3 -> {
                val composer = first as Composer
                (second as Number).toInt()
                yd.a_2.c(
                    store1 as app.paywall.state.PaywallState,
                    store4 as (Any?, Any?) -> Unit,
                    store2 as Modifier,
                    store3 as app.paywall.environment.ComponentEnvironment,
                    composer,
                    q0.z_2.C(1)
                )
                return Unit
            }

            4 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    // The two Boolean arguments tell yd.a_2.d whether each optional action is
                    // present, while both actions and store3 are also passed into the bc.n_2
                    // content wrapper.
                    val style = store1 as app.paywall.state.PaywallState
                    val modifier = j2.m_2.a(androidx.compose.foundation.layout.d_2.c, false, ce.SemanticsBlock.d)
                    val firstAction = store4 as ((Any?, Any?) -> Unit)?
                    val hasFirstAction = firstAction != null
                    val secondAction = store2 as ((Any?, Any?) -> Unit)?
                    yd.a_2.d(
                        style,
                        modifier,
                        hasFirstAction,
                        secondAction != null,
                        y0.i_2.d(1280656761, bc.n_2(store3 as y0.c_2, firstAction, secondAction, 4), composer),
                        composer,
                        24576,
                        0
                    )
                }
                return Unit
            }

            // The slot reads store1, store3, store4, store2 restore the kind 5 constructor's
            // argument order of items, onSelect, selected and modifier.
            5 -> {
                val composer = first as Composer
                (second as Number).toInt()
                ob.f0_2.c(
                    store1 as List<*>,
                    store3 as (Any?) -> Unit,
                    store4 as String,
                    store2 as Modifier,
                    composer,
                    q0.z_2.C(1)
                )
                return Unit
            }

            // The slot reads store1, store3, store2, store4 restore the kind 6 constructor's order
            // of state, item, modifier and handler.
            6 -> {
                val composer = first as Composer
                (second as Number).toInt()
                ke.c_2.e(
                    store1 as yc.g_2,
                    store3 as yc.CustomerCenterScreenState,
                    store2 as Modifier,
                    store4 as ef.t_2,
                    composer,
                    q0.z_2.C(1)
                )
                return Unit
            }

            // first is the customer info and second a Boolean that is forwarded both to the log
            // message and to the final callback.
            7 -> {
                val customerInfo = first as CustomerInfo
                val created = second as Boolean
                val identityManager = store1 as jd.IdentityManager
                val oldAppUserId = store3 as String
                val newAppUserId = store4 as String
                // All identity updates run while holding the identityManager monitor, so another
                // thread synchronizing on it cannot see a partly switched user; the store2
                // callback is invoked only after the block ends and the lock is released.
                synchronized(identityManager) {
                    // With intent fixed to USER, only the DEBUG arm runs, and it logs only when
                    // logging.LogConfig.a compares at or below DEBUG.
                    val intent = LogIntent.USER
                    val lazyMessage = c2.LoginLogMessage(intent, newAppUserId, created, 1)
                    when (intent) {
                        LogIntent.DEBUG, LogIntent.PURCHASE, LogIntent.RC_SUCCESS, LogIntent.USER -> {
                            val level = LogLevel.DEBUG
                            val handler = LogUtils.a
                            if (LogConfig.a.compareTo(level) <= 0) {
                                handler.o("[Purchases] - " + level.name, lazyMessage.invoke() as String)
                            }
                        }

                        LogIntent.GOOGLE_ERROR, LogIntent.RC_ERROR, LogIntent.AMAZON_ERROR, LogIntent.GALAXY_ERROR -> {
                            LogUtils.a.l("[Purchases] - ERROR", lazyMessage.invoke() as String, null)
                        }

                        LogIntent.GOOGLE_WARNING, LogIntent.WARNING, LogIntent.AMAZON_WARNING, LogIntent.GALAXY_WARNING -> {
                            val level = LogLevel.WARN
                            val handler = LogUtils.a
                            if (LogConfig.a.compareTo(level) <= 0) {
                                handler.e("[Purchases] - " + level.name, lazyMessage.invoke() as String)
                            }
                        }

                        LogIntent.INFO, LogIntent.RC_PURCHASE_SUCCESS -> {
                            val level = LogLevel.INFO
                            val handler = LogUtils.a
                            if (LogConfig.a.compareTo(level) <= 0) {
                                handler.w("[Purchases] - " + level.name, lazyMessage.invoke() as String)
                            }
                        }

                        else -> {}
                    }
                    // The calls alternate between the old and the new app user id in this fixed
                    // order before the customer info is stored under the new id.
                    identityManager.b.e(oldAppUserId)
                    identityManager.c(newAppUserId)
                    identityManager.c.d(oldAppUserId)
                    identityManager.b.c(newAppUserId)
                    identityManager.b.d(newAppUserId, customerInfo)
                    jd.IdentityManager.a(identityManager, oldAppUserId, newAppUserId)
                    // The handler post happens only for a real switch, where the ids differ, and
                    // only when jd.IdentityManager.l.b(oldAppUserId) returns false.
                    if (oldAppUserId != newAppUserId && !jd.IdentityManager.l.b(oldAppUserId)) {
                        val dispatcher = identityManager.j
                        (dispatcher.c.value as Handler).post(ad.DispatcherRunnable(dispatcher, 23))
                    }
                    identityManager.h.f()
                }
                (store2 as bc.n_2).invoke(customerInfo, created)
                return Unit
            }

            8 -> {
                val composer = first as Composer
                // store1.e receives store2 and the result of store3.l(store4), with the fixed flag
                // 384.
                val changed = (second as Number).toInt()
                if ((changed and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    (store1 as y0.c_2).e(
                        store2 as Modifier,
                        (store3 as Modifier).l(
                            store4 as Modifier
                        ),
                        composer,
                        384
                    )
                }
                return Unit
            }

            9 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                if ((changed and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    // The override is built from app.paywall.properties.Fill and store1.d.b; it is passed with an
                    // all-zero padding into the app.checkout2.b0_2.f copy call, together with the mask
                    // 16776535.
                    val override = app.paywall.properties.Size(app.paywall.properties.Fill, (store1 as b0_2).d.b)
                    val zero = 0f
                    val padding = z.r0_2(zero, zero, zero, zero)
                    h8.a_2.h(
                        b0_2.f(store1 as b0_2, override, padding, null, false, 16776535),
                        store2 as app.paywall.state.PaywallState,
                        store4 as (Any?, Any?) -> Unit,
                        null,
                        null,
                        false,
                        0.0f,
                        store3 as app.paywall.environment.ComponentEnvironment,
                        composer,
                        0,
                        248
                    )
                }
                return Unit
            }

            10 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                // store3 is the state this content belongs to and is later handed to store4 as its
                // argument.
                val targetState = store3
                val noChanges: Int = 0
                if ((changed and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    val transition = store1 as t.d1_2
                    val animationSpec = store2 as TweenSpec<Any?>
                    val converter: TwoWayConverter<Any?, AnimationVector> = t.i1_2.a
                    val currentState = transition.c()
                    composer.Y(-438678252)
                    // Each alpha is 1.0f when the compared state equals targetState and 0.0f
                    // otherwise; for example, a current state of X with target Y fades this
                    // content from 1 toward 0 for X.
                    val initialAlpha = if (currentState == targetState) 1.0f else 0.0f
                    composer.q(false)
                    val transitionTarget = transition.d.value
                    composer.Y(-438678252)
                    val targetAlpha = if (transitionTarget == targetState) 1.0f else 0.0f
                    composer.q(false)
                    transition.f()
                    composer.Y(438406499)
                    composer.q(false)
                    val alpha: t.b1_2 =
                        t.f1_2.b(transition, initialAlpha, targetAlpha, animationSpec, converter, composer, 0)
                    val modifierCompanion = c1.o_2.a
                    // The layer block saved through composer.j0 is reused, and is rebuilt only
                    // when composer.f(alpha) returns true or composer.M() returns the q0.l_2.a
                    // marker.
                    val alphaChanged = composer.f(alpha)
                    var layerBlock = composer.M()
                    if (alphaChanged || layerBlock === q0.l_2.a) {
                        layerBlock = o0.g_2(alpha, 1)
                        composer.j0(layerBlock)
                    }
                    val modifier = androidx.compose.ui.graphics.a_2.a(modifierCompanion, layerBlock as (Any?) -> Unit)
                    val content = store4 as y0.c_2
                    val measurePolicy = z.q_2.e(c1.d_2.a, false)
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = c1.a_2.c(modifier, composer)
                    val factory = b2.i_2.b
                    // emit the layout node, creating it when inserting
                    composer.c0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.m0()
                    }
                    q0.z_2.z(measurePolicy, b2.i_2.f, composer)
                    q0.z_2.z(localMap, b2.i_2.e, composer)
                    val setKeyHash = b2.i_2.i
                    // The key hash is written when composer.S is true or when the value from
                    // composer.M() differs from compoundKeyHash.
                    if (composer.S || composer.M() != compoundKeyHash) {
                        q0.a_2.q(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    q0.z_2.z(materialized, b2.i_2.c, composer)
                    // The content runs between the node setup and composer.q(true), which closes
                    // the group opened by composer.c0().
                    content.c(targetState, composer, noChanges)
                    composer.q(true)
                }
                return Unit
            }

            // The slot reads store2, store3, store4, store1 restore the kind 11 constructor's
            // order of modifier, item, config and onClick.
            11 -> {
                val composer = first as Composer
                (second as Number).toInt()
                xe.CustomerCenterComposables.c(
                    store2 as Modifier,
                    store3 as yc.i1_2,
                    store4 as ef.a_2,
                    store1 as () -> Unit,
                    composer,
                    q0.z_2.C(1)
                )
                return Unit
            }

            else -> {
                // first is the extra-field header id and second its data length; store1 is the
                // byte source and store2 through store4 receive the modified, accessed and created
                // times.
                val headerId = (first as Number).toInt()
                val dataSize = (second as Number).toLong()
                val source = store1 as wj.b0_2
                // 0x5455: extended timestamp zip extra field
                if (headerId == 21589) {
                    // One byte is required for the flags; each flagged timestamp adds four bytes,
                    // so flags 3 need 9 bytes and flags 7 need 13.
                    var requiredSize = 1L
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Bits 0, 1 and 2 flag the modified, accessed and created times; no time is
                    // read before the length check below passes.
                    val flags = source.readByte().toInt()
                    val hasModified = (flags and 1) == 1
                    val hasAccessed = (flags and 2) == 2
                    val hasCreated = (flags and 4) == 4
                    if (hasModified) {
                        requiredSize = 5L
                    }
                    if (hasAccessed) {
                        requiredSize += 4L
                    }
                    // A data size of 5 with flags 3 fails here because 9 bytes are needed.
                    if (dataSize < (if (hasCreated) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Values are read in the order modified, accessed, created and multiplied by
                    // 1000; a flagged time that is absent leaves its LongRef unchanged.
                    if (hasModified) {
                        (store2 as Ref.LongRef).element = source.e() * 1000L
                    }
                    if (hasAccessed) {
                        (store3 as Ref.LongRef).element = source.e() * 1000L
                    }
                    if (hasCreated) {
                        (store4 as Ref.LongRef).element = source.e() * 1000L
                    }
                }
                return Unit
            }
        }
    }

    /**
     * changed is not stored; modifier goes to store2 and onClick to store1 so branch 11 can read
     * them back in its own order.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        modifier: Modifier,
        item: yc.i1_2,
        config: ef.a_2,
        onClick: Function0<*>,
        changed: Int
    ) : super(2) {
        kind = 11
        store2 = modifier
        store3 = item
        store4 = config
        store1 = onClick
    }

    /**
     * The content callback goes to store4 rather than store2, which is the layout that branch 3
     * casts.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        style: app.paywall.state.PaywallState,
        content: Function2<*, *, *>,
        modifier: Modifier,
        colors: app.paywall.environment.ComponentEnvironment,
        changed: Int
    ) : super(2) {
        kind = 3
        store1 = style
        store4 = content
        store2 = modifier
        store3 = colors
    }

    /**
     * firstAction and secondAction may be null, and branch 4 reports their presence to yd.a_2.d as
     * Booleans.
     */
    constructor(
        style: app.paywall.state.PaywallState,
        firstAction: Function2<*, *, *>?,
        secondAction: Function2<*, *, *>?,
        content: y0.c_2
    ) : super(2) {
        kind = 4
        store1 = style
        store4 = firstAction
        store2 = secondAction
        store3 = content
    }

    /**
     * Generic form used by any kind with no dedicated constructor, such as 2, 7, 8, 9, 10 and the
     * timestamp parser; callers must place each value in the slot that kind's branch reads.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        kind: Int
    ) : super(2) {
        this.kind = kind
        this.store1 = first
        this.store2 = second
        this.store3 = third
        this.store4 = fourth
    }

    /**
     * onSelect goes to store3 and modifier to store2, matching the casts in branch 5.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        items: List<*>,
        onSelect: Function1<*, *>,
        selected: String,
        modifier: Modifier,
        changed: Int
    ) : super(2) {
        this.kind = 5
        this.store1 = items
        this.store3 = onSelect
        this.store4 = selected
        this.store2 = modifier
    }

    /**
     * changed is ignored; the slot order matches branch 0, which forwards store1 through store4 in
     * sequence.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        pkg: Function0<*>,
        modifier: Modifier,
        state: i0_2,
        content: Function2<*, *, *>,
        changed: Int
    ) : super(2) {
        kind = 0
        store1 = pkg
        store2 = modifier
        store3 = state
        store4 = content
    }

    /**
     * The caller supplies kind, and the slot layout of config, style, colors and content matches
     * the casts in branch 2.
     */
    constructor(
        config: qe.ComponentStyle,
        style: app.paywall.state.PaywallState,
        content: Function2<*, *, *>,
        colors: app.paywall.environment.ComponentEnvironment,
        kind: Int
    ) : super(2) {
        this.kind = kind
        store1 = config
        store2 = style
        store4 = content
        store3 = colors
    }

    /**
     * item goes to store3 and modifier to store2, which is the layout branch 6 expects.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        state: yc.g_2,
        item: yc.CustomerCenterScreenState,
        modifier: Modifier,
        handler: ef.t_2,
        changed: Int
    ) : super(2) {
        kind = 6
        store1 = state
        store3 = item
        store2 = modifier
        store4 = handler
    }
}
