/*
 * Implements a single-argument callback whose behavior is picked by the kind number given at
 * construction: each kind casts the argument and the target to the types its branch expects, then
 * does one job. The jobs cover UI state updates, touch forwarding, web view pooling, JSON output
 * of prices and review entries, billing error logging and forwarding, reward result delivery, and
 * choosing navigation transition animations. Most branches return Unit. Kinds 3, 9 and 18 return a
 * Boolean, a ColorLong and a TransitionSpec, and any kind outside 0 to 18 returns an
 * EffectDisposer. A target or argument of the wrong type for a kind throws at the cast.
 */
package app.menu

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
import animation.Animations
import animation.ContentTransitionScope
import animation.TransitionSpec
import billing.ErrorForwarder
import billing.LogMessageLambda
import checkout.PurchaseCallback
import com.apps4av.avaremp.beta.R
import effects.EffectDisposer
import effects.IdentifiersCallback
import geometry.ColorLong
import interop.TouchCallback
import json.JsonArrayWriter
import json.JsonObjectWriter
import json.JsonValues
import jsonext.putString
import kotlin.jvm.internal.Lambda
import layout.BoxState
import layout.StateHolderImpl
import logging.LogConfig
import logging.LogIntent
import logging.LogUtils
import metrics.Metric
import navigation.NavigationAnimations
import navigation.PrimaryScreen
import navigation.Screen
import paywall.PaywallUtils
import paywallui.PaywallController
import paywallui.ReviewState
import plugin.RewardRequest
import purchases.internal.CoroutineScopeHolder
import pointer.PositionInfo
import pointer.TouchInteropFilter
import purchases.BillingClientWrapper
import purchases.BillingError
import purchases.ErrorCallbackHolder
import purchases.ErrorListener
import purchases.LogSeverity
import rewardmaps.toRewardMap
import rewards.RewardGranted
import rewards.RewardResult
import runtime.EffectScope
import screens.NavigationHost
import strings.LogFormat
import textfield.UpdateAction
import textlayout.TextLayoutInfo
import webview.WebViewHolder
import webview.WebViewPool
import webview.WebViewPoolTask

/**
 * target is the receiver that each branch casts, and kind selects the branch in invoke; both are
 * fixed at construction.
 */
class DispatchLambda(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 writes the color's packed bits, wrapped in Value, into the menu state,
                // which changes what that ContextMenuState reports from equals, hashCode and
                // toString.
                val it = p1 as ColorLong
                (target as ContextMenuState).a.value = Value(it.packed)
                return Unit
            }

            1 -> {
                // Kind 1 casts the filter's handler to TouchCallback and passes the touch event to
                // it.
                val it = p1 as MotionEvent
                ((target as TouchInteropFilter).touchHandler() as TouchCallback).invoke(it)
                return Unit
            }

            2 -> {
                // Kind 2 cancels any pending task with the given throwable, then clears the field
                // so a later call finds nothing to cancel.
                val it = p1 as Throwable
                (target as CoroutineScopeHolder).apply {
                    pendingTask?.cancel(it)
                    pendingTask = null
                }
                return Unit
            }

            3 -> {
                val it = p1 as String
                // Kind 3 is a membership test: it returns true only when the string is among the
                // pool's names.
                return (target as WebViewPool).names.contains(it)
            }

            4 -> {
                val it = p1 as FrameLayout
                // The shared pool's pending count drops by one per call while it is positive. The
                // call that takes it from 1 to 0 posts a WebViewPoolTask to the pool's handler,
                // and a count already at 0 is left alone.
                WebViewPool.shared.apply {
                    if (pending != 0) {
                        pending--
                        if (pending == 0) {
                            handler.post(WebViewPoolTask(this, 2))
                        }
                    }
                }
                val holder = target as WebViewHolder
                val config = holder.config
                // The config is read and then cleared on the holder, so it reaches bind at most
                // once; a later call sees null.
                holder.config = null
                // Binding happens only when the layout's first child is a WebView; any other first
                // child, or no child, skips it.
                val webView = it.getChildAt(0) as? WebView
                if (webView != null) {
                    PaywallUtils.bind(webView, config)
                }
                return Unit
            }

            5 -> {
                val it = p1 as JsonObjectWriter
                (target as Metric).apply {
                    // Prices are held in micros, so dividing by one million gives whole units:
                    // 4990000 micros becomes 4.99.
                    it.put("amount", JsonValues.number(price().amountMicros / 1000000.0))
                    it.putString("currency", price().currencyCode)
                }
                return Unit
            }

            6 -> {
                // Each entry is appended as a JSON string in list order; null entries leave the
                // array unchanged.
                val it = p1 as JsonArrayWriter
                (target as ReviewState).entries?.forEach { entry ->
                    it.elements.add(JsonValues.string(entry))
                }
                return Unit
            }

            7 -> {
                // Kind 7 ignores the position and only runs the update action.
                val it = p1 as PositionInfo
                (target as UpdateAction).invoke()
                return Unit
            }

            8 -> {
                // Kind 8 stores the latest text layout on the box's text state, replacing any
                // earlier one.
                val it = p1 as TextLayoutInfo
                (target as BoxState).textState.lastLayout = it
                return Unit
            }

            9 -> {
                val it = p1 as ColorLong
                val holder = target as StateHolderImpl
                // transform receives the holder, its origin, the packed color and its limits, and
                // the resulting bits are returned as a new ColorLong.
                return ColorLong(StateHolderImpl.transform(holder, holder.origin, it.packed, holder.limits))
            }

            10 -> {
                val it = p1 as Exception
                (target as Context).apply {
                    // An ActivityNotFoundException selects the no-browser message, and any other
                    // exception selects the generic cannot-open-link message. The same text is
                    // shown as a short toast and logged as a warning.
                    val noBrowserAppMessage = getString(
                        if (it is ActivityNotFoundException) R.string.no_browser_cannot_open_link else R.string.cannot_open_link
                    )
                    Toast.makeText(
                        this,
                        noBrowserAppMessage,
                        Toast.LENGTH_SHORT,
                    ).show()
                    Log.w("[Purchases]", noBrowserAppMessage)
                }
                return Unit
            }

            11 -> {
                // Kind 11 forwards the billing error unchanged.
                val it = p1 as BillingError
                (target as ErrorForwarder).invoke(it)
                return Unit
            }

            12 -> {
                val rewardedResult = p1 as RewardResult
                val resultChannel = (target as RewardRequest).result
                val outcome = rewardedResult.outcome
                // Only a RewardGranted outcome carries a reward; any other outcome gives null
                // here, which leads to a failed result.
                val reward = (outcome as? RewardGranted)?.reward
                // Example: a granted outcome with two extra rewards gives failed false, the reward
                // map and a two-element moreRewards list. No reward gives failed true and an empty
                // moreRewards, with no reward key.
                val result = if (reward == null) {
                    mapOf(
                        "failed" to true,
                        "moreRewards" to emptyList<Any?>(),
                    )
                } else {
                    mapOf(
                        "failed" to false,
                        "reward" to reward.toRewardMap(),
                        "moreRewards" to ((outcome as? RewardGranted)?.moreRewards ?: emptyList()).map { it.toRewardMap() },
                    )
                }
                // The map is delivered once per call on the request's result channel.
                resultChannel.deliver(result)
                return Unit
            }

            13 -> {
                val countryCode = p1 as String
                (target as BillingClientWrapper).countryCode = countryCode
                // The country code is stored before logging, and the debug line is built only when
                // the configured level is at or below DEBUG.
                val level = LogSeverity.DEBUG
                val handler = LogUtils.handler
                if (LogConfig.level <= level) {
                    handler.debug(
                        LogFormat.withLevel(level, StringBuilder("[Purchases] - ")),
                        String.format("Billing connected with country code: %s", countryCode),
                    )
                }
                return Unit
            }

            14 -> {
                val outError = p1 as BillingError
                // The error is logged first and then passed to the holder's onError callback.
                LogUtils.logError(outError)
                ((target as ErrorCallbackHolder).onError as (BillingError) -> Unit).invoke(outError)
                return Unit
            }

            15 -> {
                val outError = p1 as BillingError
                val intent = LogIntent.RC_ERROR
                // intent is fixed to RC_ERROR, so the when below logs through handler.error with
                // the ERROR tag, and the text comes from invoking errorMessage. Whichever branch
                // runs, the error listener is called afterwards.
                val errorMessage = LogMessageLambda(intent, outError, 7)

                when (intent) {
                    LogIntent.RC_ERROR,
                    LogIntent.AMAZON_ERROR,
                    LogIntent.GALAXY_ERROR,
                    LogIntent.GOOGLE_ERROR,
                    -> {
                        LogUtils.handler.error("[Purchases] - ERROR", errorMessage.invoke() as String, null)
                    }

                    LogIntent.USER,
                    LogIntent.DEBUG,
                    LogIntent.RC_SUCCESS,
                    LogIntent.PURCHASE,
                    -> {
                        val level = LogSeverity.DEBUG
                        val handler = LogUtils.handler
                        if (LogConfig.level <= level) {
                            handler.debug(
                                LogFormat.withLevel(level, StringBuilder("[Purchases] - ")),
                                errorMessage.invoke() as String,
                            )
                        }
                    }

                    LogIntent.RC_PURCHASE_SUCCESS,
                    LogIntent.INFO,
                    -> {
                        val level = LogSeverity.INFO
                        val handler = LogUtils.handler
                        if (LogConfig.level <= level) {
                            handler.info(
                                LogFormat.withLevel(level, StringBuilder("[Purchases] - ")),
                                errorMessage.invoke() as String,
                            )
                        }
                    }

                    LogIntent.GOOGLE_WARNING,
                    LogIntent.AMAZON_WARNING,
                    LogIntent.GALAXY_WARNING,
                    LogIntent.WARNING,
                    -> {
                        val level = LogSeverity.WARN
                        val handler = LogUtils.handler
                        if (LogConfig.level <= level) {
                            handler.warn(
                                LogFormat.withLevel(level, StringBuilder("[Purchases] - ")),
                                errorMessage.invoke() as String,
                            )
                        }
                    }

                    else -> {}
                }
                (target as ErrorListener).invoke(outError)
                return Unit
            }

            16 -> {
                // Kind 16 hands the map to the identifiers callback as it is.
                val it = p1 as Map<*, *>
                (target as IdentifiersCallback).invoke(it)
                return Unit
            }

            17 -> {
                // Kind 17 reports completion with the error, false and an empty list.
                val error = p1 as BillingError
                (target as PurchaseCallback).onComplete(error, false, emptyList())
                return Unit
            }

            18 -> {
                val it = p1 as ContentTransitionScope
                val from = it.fromState() as Screen
                val to = it.toState() as Screen
                val navigation = (target as NavigationHost).navigation
                // A move from a non-primary screen to a primary one skips the back stack check and
                // uses the primary animations; every other pair is judged by back stack position.
                if (to !is PrimaryScreen || from is PrimaryScreen) {
                    val destinations = navigation.backStack.toList()
                    val initialIndex = destinations.indexOf(from)
                    // indexOf gives -1 for a screen that is not on the back stack.
                    val targetIndex = destinations.indexOf(to)

                    if (targetIndex == -1 || initialIndex == -1) {
                        Log.e(
                            "[Purchases]",
                            "One of the destinations ($from [$initialIndex], $to [$targetIndex]) " +
                                "is not in the back stack. Assuming forward transition.",
                        )
                    }
                    // Secondary animations are used when either index is missing or the target
                    // sits at or before the source. Example: with back stack [A, B, C], going from
                    // C (2) to A (0) gives 0 <= 2 and secondary animations, while A (0) to C (2)
                    // falls through to primary.
                    if (targetIndex == -1 || initialIndex == -1 || targetIndex <= initialIndex) {
                        return TransitionSpec(
                            Animations.enter(NavigationAnimations.secondaryEnter),
                            Animations.exit(NavigationAnimations.secondaryExit),
                        )
                    }
                }
                return TransitionSpec(
                    Animations.enter(NavigationAnimations.primaryEnter),
                    Animations.exit(NavigationAnimations.primaryExit),
                )
            }

            else -> {
                p1 as EffectScope
                // Any kind outside 0 to 18 lands here: the controller is activated at once, and an
                // EffectDisposer wrapping it is returned.
                val controller = target as PaywallController
                controller.activate()
                return EffectDisposer(controller, 8)
            }
        }
    }
}
