/*
 * Packs several different two-argument callbacks into one class: invoke switches on kind and casts
 * the six generic fields back to the types that branch expects. Kinds 0, 1, 2, 4 and the default
 * take a Composer as the first argument and forward the stored values and flags to a composable
 * function. Kind 3 instead handles a remote config failure and may retry against a fallback URL.
 * Each secondary constructor maps its parameters onto the generic fields and fixes kind, so the
 * field order it uses must match the casts in its branch.
 */
package app.carousel

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.ui.compose.o_2
import hc.q_2
import hc.w_2
import java.net.URL
import m2.o0_2
import oc.ConfigEndpoint
import q0.z_2
import rc.f0_2
import app.paywall5.PaywallText
import yc.CustomerCenterScreenState
import logging.LogConfig
import logging.LogHandler
import logging.LogUtils
import purchases.ErrorCode
import purchases.LogLevel
import purchases.PurchasesError
import components.AutoAdvance

class LambdaAdapter(
    private val owner: Any?,
    private val value: Any?,
    private val enabled: Boolean,
    private val callback: Any?,
    private val flags: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    constructor(owner: String, enabled: Boolean, value: v.a_2, callback: () -> Unit, flags: Int) :
        this(owner, value, enabled, callback, flags, 4)

    /**
     * marker is accepted but not stored; scrollingFlag goes into callback and kind is 0.
     */
    constructor(
        config: AutoAdvance,
        pagerState: PagerState,
        enabled: Boolean,
        flags: Int,
        scrollingFlag: PagerScrollFlag,
        marker: Int,
    ) : this(config, pagerState, enabled, scrollingFlag, flags, 0)

    /**
     * requestId is stored in flags and the nullable cached config in callback, which branch 3
     * tests for null.
     */
    constructor(manager: f0_2, requestId: Int, enabled: Boolean, str: String, cached: rc.l_2?) :
        this(manager, str, enabled, cached, requestId, 3)

    /**
     * The action goes into owner and the Modifier into callback, and branch 2 casts them back in
     * that order.
     */
    constructor(enabled: Boolean, action: () -> Unit, state: CustomerCenterScreenState, modifier: Modifier, flags: Int) :
        this(action, state, enabled, modifier, flags, 2)

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = first as Composer
                // Kind 0 passes z_2.C(1) whatever flags is, while flags itself goes as a separate
                // argument.
                j8.f.e(
                    owner as AutoAdvance,
                    value as PagerState,
                    enabled,
                    flags,
                    callback as PagerScrollFlag,
                    composer,
                    z_2.C(1),
                )
                Unit
            }
            1 -> {
                val composer = first as Composer
                // flags or 1 forces the lowest bit on before z_2.C, for example 6 becomes 7 and 7
                // stays 7.
                ke.b_2.a(
                    owner as o_2,
                    value as ff.ContactAction,
                    enabled,
                    callback as CustomerCenterScreenState,
                    composer,
                    z_2.C(flags or 1),
                )
                Unit
            }
            2 -> {
                val composer = first as Composer
                @Suppress("UNCHECKED_CAST")
                ke.b_2.f(
                    enabled,
                    owner as () -> Unit,
                    value as CustomerCenterScreenState,
                    callback as Modifier,
                    composer,
                    z_2.C(flags or 1),
                )
                Unit
            }
            3 -> {
                val error = first as PurchasesError
                val behavior = second as w_2
                val manager = owner as f0_2
                val requestId = flags
                val enabledFlag = enabled
                val str = value as String
                // True when a cached value was captured at construction, which rules out the
                // fallback.
                val hasCallback = callback as rc.l_2? != null
                // Falls back to the secondary endpoint only when there is no cached config
                if (behavior == w_2.SHOULD_RETRY && !hasCallback) {
                    // If manager.n no longer equals this requestId, the branch does nothing, not
                    // even logging.
                    if (manager.n.get() == requestId) {
                        val level = LogLevel.VERBOSE
                        val log: LogHandler = LogUtils.a
                        // Logs only when LogConfig.a is at or below VERBOSE in LogLevel order.
                        if (LogConfig.a.compareTo(level) <= 0) {
                            log.g(
                                "[Purchases] - " + level.name,
                                "Main remote config request failed with no cached config; trying the fallback endpoint."
                            )
                        }
                        val client = manager.a
                        val onSuccess = a0.i_2(manager, requestId, 3)
                        val onError = h1.j(manager, requestId, 4)
                        // Only the first entry of client.a.p is tried; an empty list gives null.
                        val url = client.a.p.firstOrNull() as URL?
                        if (url == null) {
                            val fallbackError = PurchasesError(
                                "No fallback base URL configured for remote config.",
                                ErrorCode.UnknownError
                            )
                            LogUtils.g(fallbackError)
                            // With no URL, the error is logged and passed to the same onError
                            // built for this requestId.
                            onError.invoke(fallbackError)
                        } else {
                            val endpoint = ConfigEndpoint(str)
                            val requestInfo = hc.m_2(listOf(endpoint.path(false)), enabledFlag)
                            val call = hc.g_2(client, url, endpoint, requestInfo, 0)
                            // Building the timing and enqueueing the call both happen while
                            // holding client's lock, relative to other code that synchronizes on
                            // client.
                            synchronized(client) {
                                val timing = q_2.a(enabledFlag)
                                client.a(client.v, call, client.f, requestInfo, Pair(onSuccess, onError), timing)
                            }
                        }
                    }
                } else if (manager.k(requestId)) {
                    LogUtils.g(error)
                }
                Unit
            }
            4 -> {
                val composer = first as Composer
                @Suppress("UNCHECKED_CAST")
                v.LabelledButton.b(
                    owner as String,
                    enabled,
                    value as v.a_2,
                    callback as () -> Unit,
                    composer,
                    z_2.C(flags or 1),
                )
                Unit
            }
            else -> {
                val composer = first as Composer
                PaywallText.k(
                    owner as AnnotatedString,
                    value as o0_2,
                    enabled,
                    callback as Modifier,
                    composer,
                    z_2.C(flags or 1),
                )
                Unit
            }
        }
    }
}
