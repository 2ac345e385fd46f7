/*
 * Packs seventeen three-argument callbacks into one Lambda subclass: c reads kind (0 to 15, with
 * any other value going to the final branch) and runs that body. first and second hold the values
 * each body was built with, while p1 to p3 are the call arguments. Some bodies pass a network
 * result on to waiting callbacks, one picks a pager snap target, several run a measure pass that
 * measures one child and hands placement to a separate object, and the rest emit composable
 * content. The composable bodies follow one slot pattern: read composer.M(), build and store the
 * value with j0 when the slot equals q0.l_2.a or an input changed, and otherwise reuse it.
 */
package amazon.billing

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import bj.d0_2
import app.bridge.h0_2
import app.billing2.TransitionRole
import app.paywall2.n1_2
import kotlin.math.abs
import kotlin.math.min
import app.dispatch2.a3_2
import app.dispatch2.f3_2
import m0.g0_2
import app.dispatch2.r1_2
import org.json.JSONObject
import qd.m3_2
import t.d1_2
import u.j0_2
import w.f0_2
import w.n0_2
import yc.CustomerCenterScreenState
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.billing2.MeasureLambda
import purchases.ErrorCode
import purchases.PurchasesError

// Several three-argument lambdas share this class; kind selects which body runs.
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(3), pi.f {

    /**
     * Builds the kind-10 measure lambda, where function is the predicate and state holds the value
     * it is tested against.
     */
    constructor(function: (Any?) -> Any?, state: d1_2) : this(10, function as kotlin.jvm.internal.Lambda<*>, state)

    /**
     * Each branch casts p1 to p3 to the types its body expects, so arguments that do not match the
     * stored kind fail with ClassCastException.
     */
    override fun c(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val error = p1 as PurchasesError?
                val body = p3 as JSONObject
                val batcher = first as ba.RequestBatcher
                val key = second as List<*>
                // Take the callbacks waiting for this key out of the pending map
                val callbacks = synchronized(batcher) {
                    val pending = synchronized(batcher) {
                        batcher.b as LinkedHashMap<Any?, Any?>
                    }
                    // remove returns null when nothing is pending for the key, for example after
                    // an earlier completion drained it, and then the loop is skipped.
                    pending.remove(key) as List<*>?
                }
                if (callbacks != null) {
                    for (entry in callbacks) {
                        val (onSuccess, onError) = entry as Pair<*, *>
                        // Each pair gets exactly one call: the error callback when an error is
                        // present, with the body ignored, and the success callback with the body
                        // otherwise.
                        if (error != null) {
                            (onError as (Any?) -> Any?).invoke(error)
                            continue
                        }
                        (onSuccess as (Any?) -> Any?).invoke(body)
                    }
                }
                return Unit
            }
            // Chooses where a pager settles. It returns upperBound, lowerBound or 0 depending on
            // the sign and size of offset and on how far the pager has scrolled between pages.
            1 -> {
                val offset = (p1 as Number).toFloat()
                var lowerBound = (p2 as Number).toFloat()
                val upperBound = (p3 as Number).toFloat()
                val pagerState: PagerState = first as PagerState
                val layoutDirection = second as LayoutDirection
                val orientation = pagerState.k().e
                var direction = 0
                // Vertical pagers and left-to-right horizontal ones use the i0 flag as it is,
                // while a right-to-left horizontal pager inverts it to mirror the horizontal axis.
                val reverse = if (orientation == n0_2.Vertical) {
                    oc.h_2.i0(pagerState)
                } else if (layoutDirection == LayoutDirection.Ltr) {
                    oc.h_2.i0(pagerState)
                } else {
                    !oc.h_2.i0(pagerState)
                }
                val pageCount = pagerState.k().b
                // Avoids dividing by zero when the layout reports zero pages.
                val pageOffset: Float = if (pageCount == 0) {
                    0.0f
                } else {
                    oc.h_2.Y(pagerState) / pageCount
                }
                // Keeps only the part after the decimal point, for example 2.7 gives 0.7 and -1.3
                // gives -0.3. abs is applied before this is compared with 0.5.
                val fraction = pageOffset - pageOffset.toInt()
                val density = pagerState.p
                // When abs(offset) reaches the threshold taken from pagerState.p, direction
                // records the sign of offset: 1 for positive and 2 for negative. Below the
                // threshold it stays 0.
                if (!(abs(offset) < density.Z(x.k_2.a))) {
                    direction = if (offset > 0.0f) 1 else 2
                }
                // With no clear direction, three tests run in order. A fraction beyond one half
                // picks upperBound when reverse is set. Otherwise, a pageOffset at or beyond the
                // computed ratio picks upperBound when reverse is not set. Otherwise the bound
                // with the smaller absolute value wins, with ties going to upperBound.
                if (direction == 0) {
                    if (if (abs(fraction) > 0.5f) reverse
                        else if (abs(pageOffset) >= abs(min(pagerState.p.Z(h0_2.a), pagerState.m() / 2.0f) / pagerState.m())) !reverse
                        else !(abs(lowerBound) < abs(upperBound))
                    ) {
                        lowerBound = upperBound
                    }
                } else if (direction != 1) {
                    if (direction != 2) {
                        lowerBound = 0.0f
                    }
                } else {
                    lowerBound = upperBound
                }
                return lowerBound
            }
            // Measure pass for a transition. It measures the child with the incoming constraints,
            // reports the child's size as its own, and hands the role-adjusted progress to
            // TransitionPlacement.
            2 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = (p3 as z2.a_2).a
                val role = first as TransitionRole
                var progress = (((second as ae.i_2).e as Animatable<Any?, AnimationVector>).d() as Number).toFloat()
                // ENTERING uses the animated value as it is, LEAVING mirrors it (0.25 becomes
                // 0.75), and STABLE fixes it at 1 whatever the animation is doing.
                progress = when (role) {
                    TransitionRole.ENTERING -> progress
                    TransitionRole.LEAVING -> 1.0f - progress
                    TransitionRole.STABLE -> 1.0f
                }
                val placeable = measurable.u(constraints)
                val width = placeable.a
                val height = placeable.b
                val placement = ce.TransitionPlacement(progress, placeable, 0)
                return scope.K(width, height, emptyMap<Any?, Any?>(), placement)
            }
            // Content for one dialog option. When first equals the option's id, it calls r1_2 in
            // place of the title; otherwise it passes the option's title to a3_2.b.
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val button = second as yc.DialogOption
                // When the changed flags masked with 0x11 equal 16 and composer.B() holds, the
                // whole body is replaced by composer.S().
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.S()
                } else if ((first as String?) == button.id) {
                    // Each alternative is wrapped between Y, with its own key, and q(false), so
                    // the two branches sit under distinct keys.
                    composer.Y(1330910285)
                    r1_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                    composer.q(false)
                } else {
                    composer.Y(1330982422)
                    a3_2.b(button.title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    composer.q(false)
                }
                return Unit
            }
            // Header text for the virtual currency balances screen, looked up from the screen
            // state by its localized string key.
            4 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.S()
                } else {
                    val header = (first as CustomerCenterScreenState).a(yc.LocalizedStringKey.VIRTUAL_CURRENCY_BALANCES_SCREEN_HEADER)
                    val style = (composer.j(f3_2.a) as Typography).f
                    val color = second as j1.q_2?
                    composer.Y(58225184)
                    // A null second falls back to the o color of the ColorScheme read from the
                    // composer. Otherwise the supplied color's a_5 is used.
                    val textColor = if (color == null) (composer.j(g0_2.a) as ColorScheme).o else color.a_5
                    composer.q(false)
                    // In the modifier passed here, only the fourth spacing argument is non-zero,
                    // at 16.
                    a3_2.b(
                        header,
                        androidx.compose.foundation.layout.a_2.m(c1.o_2.a, 0.0f, 0.0f, 0.0f, 16.0f, 7),
                        textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528
                    )
                }
                return Unit
            }
            // Builds a modifier from v1.a0_2.a around the interaction source. It keeps a coroutine
            // scope, a mutable press slot and the wrapped callback in composer slots, registers a
            // block built from the source, and rebuilds the pointer block when the scope, source
            // or callback changes.
            5 -> {
                val composer = p2 as Composer
                val interactionSource = second as MutableInteractionSource
                composer.Y(-102778667)
                var scopeHolder = composer.M()
                val empty = q0.l_2.a
                // The scope holder is created only on the first pass, while the slot still holds
                // q0.l_2.a. Later passes reuse the stored holder.
                if (scopeHolder == empty) {
                    val holder = q0.d0_2(q0.z_2.m(composer))
                    composer.j0(holder)
                    scopeHolder = holder
                }
                val coroutineScope: d0_2 = (scopeHolder as q0.d0_2).a
                var pressState = composer.M()
                if (pressState == empty) {
                    pressState = q0.z_2.u(null)
                    composer.j0(pressState)
                }
                val pressInteraction = pressState as MutableState<Any?>
                // currentCallback, not the raw callback, is what the pointer block receives and
                // what the change check below compares.
                val currentCallback = q0.z_2.x(first as (Any?) -> Any?, composer)
                val sourceChanged = composer.f(interactionSource)
                var disposeBlock = composer.M()
                // A different source replaces the stored block, so it is rebuilt against the new
                // source and the same pressInteraction.
                if (sourceChanged || disposeBlock == empty) {
                    disposeBlock = n1_2(0, pressInteraction, interactionSource)
                    composer.j0(disposeBlock)
                }
                q0.z_2.d(interactionSource, disposeBlock as (Any?) -> Any?, composer)
                val modifier = c1.o_2.a
                // The non-short-circuit or runs all three composer calls on every pass, so the
                // sequence of composer reads stays the same each time.
                val inputsChanged = composer.h(coroutineScope) or composer.f(interactionSource) or composer.f(currentCallback)
                val source = second as MutableInteractionSource
                var pointerBlock = composer.M()
                if (inputsChanged || pointerBlock == empty) {
                    val block = a5.d_2(coroutineScope, pressInteraction, source, currentCallback, null, 7)
                    composer.j0(block)
                    pointerBlock = block
                }
                val result = v1.a0_2.a(modifier, interactionSource, pointerBlock as (Any?, Any?) -> Any?)
                composer.q(false)
                return result
            }
            // Returns the modifier that second builds from a provider. The provider reads the
            // state of an Animatable that starts at the current value of state derived from first;
            // an effect built from that state and the Animatable is registered through q0.z_2.g.
            6 -> {
                val composer = p2 as Composer
                composer.Y(759876635)
                val target = first as () -> Any?
                var derived = composer.M()
                val empty = q0.l_2.a
                if (derived == empty) {
                    derived = q0.z_2.o(target)
                    composer.j0(derived)
                }
                val targetState = derived as State<Any?>
                var animatable = composer.M()
                // The Animatable is created once from the target's value at that moment. After
                // that, target changes reach it only through the effect.
                if (animatable == empty) {
                    val initial = (targetState.value as i1.b_2).a
                    animatable = Animatable<Any?, AnimationVector>(i1.b_2(initial), k0.x_2.b, i1.b_2(k0.x_2.c), 8)
                    composer.j0(animatable)
                }
                val animation = animatable as Animatable<Any?, AnimationVector>
                val animationChanged = composer.h(animation)
                var effect = composer.M()
                if (animationChanged || effect == empty) {
                    effect = a5.c_2(targetState, animation, null, 10)
                    composer.j0(effect)
                }
                // Unit is the key here, so the key never differs between passes. Only a rebuilt
                // effect block changes what is registered.
                q0.z_2.g(Unit, effect as (Any?, Any?) -> Any?, composer)
                val animationState = animation.c
                val modifierFactory = second as (Any?) -> Any?
                val stateChanged = composer.f(animationState)
                var provider = composer.M()
                if (stateChanged || provider == empty) {
                    provider = k0.w_2(animationState, 0)
                    composer.j0(provider)
                }
                val result = modifierFactory.invoke(provider as () -> Any?) as Modifier
                composer.q(false)
                return result
            }
            // Measure pass that takes the measured child's size and passes placement to a0.r_2,
            // together with the stored m3_2 and the nullable Float.
            7 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = (p3 as z2.a_2).a
                val placeable = measurable.u(constraints)
                val width = placeable.a
                val height = placeable.b
                val filter = first as m3_2
                val value = second as Float?
                val placement = a0.r_2(placeable, filter, value, 17)
                return scope.K(width, height, emptyMap<Any?, Any?>(), placement)
            }
            // Skippable wrapper that hands the package and template colors to oc.l0_2.S.
            8 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.S()
                } else {
                    oc.l0_2.S(first as hf.PackageInfo, second as app.template.TemplateColors, composer, 0)
                }
                return Unit
            }
            // Unlike kinds 3, 4, 8 and 12, this body has no skip check, and it ignores p1 and p3.
            9 -> {
                oc.LegacyTemplate.h(first as app.paywall.PaywallSheet, second as app.template.TemplateColors, p2 as Composer, 0, 0)
                return Unit
            }
            // Measures the child, then reports a size of 0 when scope.X() holds and the predicate
            // rejects the state's current value. Otherwise it reports the child's size.
            10 -> {
                val scope = p1 as MeasureScope
                val placeable = (p2 as Measurable).u((p3 as z2.a_2).a)
                val size = if (scope.X() &&
                    !((first as (Any?) -> Any?).invoke((second as d1_2).d.value) as Boolean)
                ) {
                    0L
                } else {
                    o2.b_2.j(placeable.a, placeable.b)
                }
                // Width comes from the high 32 bits and height from the low 32 bits, so 0L gives a
                // 0-by-0 node while MeasureLambda still places the child.
                val width = (size shr 32).toInt()
                val height = (size and 0xffffffffL).toInt()
                val placement = MeasureLambda(placeable, 9)
                return scope.K(width, height, emptyMap<Any?, Any?>(), placement)
            }
            // Returns a u.m0_2 wrapping the instance that first creates for the interaction
            // source. The element is rebuilt only when that instance changes.
            11 -> {
                val composer = p2 as Composer
                composer.Y(-353972293)
                val instance = (first as j0_2).b(second as MutableInteractionSource, composer)
                val instanceChanged = composer.f(instance)
                var element = composer.M()
                if (instanceChanged || element == q0.l_2.a) {
                    element = u.m0_2(instance)
                    composer.j0(element)
                }
                val indicationElement = element as u.m0_2
                composer.q(false)
                return indicationElement
            }
            12 -> {
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.B()) {
                    composer.S()
                } else {
                    var holder = composer.M()
                    if (holder == q0.l_2.a) {
                        holder = v.f()
                        composer.j0(holder)
                    }
                    val scope = holder as v.f
                    val content = first as n1_2
                    val config = second as v.a_2
                    // One v.f is stored once and reused. Clearing its list before content runs
                    // makes each pass rebuild the entries instead of appending to the previous
                    // pass's entries.
                    scope.a.clear()
                    content.invoke(scope)
                    scope.a(config, composer, 0)
                }
                return Unit
            }
            // Handles two pointer changes for node. When node.r accepts the first change, it
            // launches the node's coroutine once, records the change through nj.h_2.p, and sends
            // an offset built from secondChange.c and delta into node.u_3.
            13 -> {
                val firstChange = p1 as v1.s_2
                val secondChange = p2 as v1.s_2
                val delta = (p3 as i1.b_2).a
                val node = first as w.g0_2
                if ((node.r as (Any?) -> Any?).invoke(firstChange) as Boolean) {
                    // w_3 makes the channel creation and the launch happen only on the first
                    // accepted change. Later accepted changes only record and send.
                    if (!node.w_3) {
                        if (node.u_3 == null) {
                            node.u_3 = dj.j.a(Int.MAX_VALUE, 6, null)
                        }
                        node.w_3 = true
                        bj.g0_2.x(node.v0(), null, f0_2(node, null), 3)
                    }
                    nj.h_2.p(second as w1.c_2, firstChange)
                    val offset = i1.b_2.f(secondChange.c, delta)
                    val channel = node.u_3
                    // u_3 is read back as a nullable field, and a null value leaves the offset
                    // unsent.
                    if (channel != null) {
                        channel.i(w.r_2(offset))
                    }
                }
                return Unit
            }
            14 -> {
                val product = p1 as hf.PackageInfo
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // If the low flag bits (mask 6) are zero, f(product) adds 4 or 2. For example, 16
                // with f false gives 18, which survives the 0x13 mask and allows the skip. 16 with
                // f true gives 20, which masks to 16, so the body runs.
                if (((if ((changed and 6) == 0) changed or (if (composer.f(product)) 4 else 2) else changed) and 0x13) == 18 &&
                    composer.B()
                ) {
                    composer.S()
                } else {
                    val details = product.b
                    val firstText = details.c
                    val secondText = details.d
                    val thirdText = details.e
                    val eligibility = xk.i_2.G(product)
                    val color = (first as app.template.TemplateColors).f
                    val style = (composer.j(f3_2.a) as Typography).h
                    val weight = FontWeight.j
                    // The layout call receives zd.f0_2.b * 2 / 3, and the float from the second
                    // State is then passed to ri.a_2.h with the result.
                    val modifier = ri.a_2.h(
                        androidx.compose.foundation.layout.a_2.l(c1.o_2.a, 0.0f, zd.f0_2.b * 2 / 3, 1),
                        ((second as State<Any?>).value as Number).toFloat()
                    )
                    oc.l0_2.J(firstText, secondText, thirdText, eligibility, color, style, weight, TextAlign(3), false, modifier, composer, 102236160, 0)
                }
                return Unit
            }
            // Handles a request's completion. On an error it reports to second whether the error
            // is final, along with any attribute errors. Without an error it runs first.
            15 -> {
                val error = p1 as PurchasesError?
                val statusCode = (p2 as Number).toInt()
                val body = p3 as JSONObject
                val handled: Unit?
                if (error != null) {
                    val callback = second as xd.f
                    // Final means a status below 500 other than 404. For example, 400 is final,
                    // while 404 and 503 are not.
                    val isFinal = statusCode < 500 && statusCode != 404
                    // The body is parsed for attribute errors only for
                    // InvalidSubscriberAttributesError. Every other code passes an empty list.
                    val attributeErrors = if (error.a == ErrorCode.InvalidSubscriberAttributesError) of.b_2.r(body) else emptyList<Any?>()
                    callback.c(error, isFinal, attributeErrors)
                    handled = Unit
                } else {
                    handled = null
                }
                if (handled == null) {
                    (first as xd.e_2).invoke()
                }
                return Unit
            }
            else -> {
                // Shows the options' content along with the dismiss flag, and passes a stored
                // close reference bound to the view model. That reference is rebuilt only when the
                // view model changes.
                val composer = p2 as Composer
                val state = first as zd.PaywallOptions
                val content = state.content
                val enabled = state.shouldDisplayDismissButton
                val viewModel = second as app.paywall.PaywallViewModel
                composer.Y(1191380961)
                val viewModelChanged = composer.f(viewModel)
                var close = composer.M()
                if (viewModelChanged || close == q0.l_2.a) {
                    // The reference names closePaywall, so calling onClose runs closePaywall on
                    // this viewModel.
                    close = zd.ClosePaywallReference(
                        0, viewModel, app.paywall.PaywallViewModel::class.java, "closePaywall",
                        "closePaywall(Lcom/revenuecat/purchases/ui/revenuecatui/activity/PaywallResult;)V", 0,
                        0
                    )
                    composer.j0(close)
                }
                val onClose = close as () -> Any?
                composer.q(false)
                nj.h_2.g(content, enabled, onClose, composer, 0)
                return Unit
            }
        }
    }
}
