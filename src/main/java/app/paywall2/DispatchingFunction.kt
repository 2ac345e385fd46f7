/*
 * Implements one single-argument function whose body is picked by the integer kind given at
 * construction, with the two captured values cast to whatever that kind expects. The kinds cover
 * Compose placement and drawing (placing children, drawing fills, shadows, image content and a
 * field outline with a label cutout), purchase callbacks that turn offerings, transactions and
 * errors into results or log lines, failing a data store's queued updates, and building paywall
 * component styles. Kinds 13 and 20 compute an outline in a cache scope and return a new instance
 * of kinds 12 and 19 that draws with it. The style kinds return Outcome values: they gather the
 * errors of every sub-result and unwrap Success values only when none failed. Any kind outside 0
 * to 28 runs the tabs builder in the else branch, and a captured value of the wrong type makes
 * invoke throw ClassCastException.
 */
package app.paywall2

import android.content.ClipDescription
import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.util.Log
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import xb.CustomerInfo
import xb.Offering
import xb.PurchasesError
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellableContinuation
import logging.LogConfig
import logging.LogTagBuilder
import logging.LogUtils
import models.PurchaseState
import models.StoreTransaction
import purchases.LogLevel
import purchases.Offerings
import purchases.ProductType
import app.checkout2.b0_2
import app.properties.BorderStyle
import components.CountdownComponent
import components.HeaderComponent
import components.StickyFooterComponent
import components.Tab
import components.TabControlButtonComponent
import components.TabsComponent
import me.Fill
import nf.ErrorList
import nf.Failure
import nf.Outcome
import nf.Success
import paywall.NoTabsConfigured
import paywall.PaywallException
import styles.BorderSpec
import styles.ColorStyles
import styles.ShadowStyles
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsets
import app.menu.ContextMenuState
import l1.DrawContext

/**
 * Function object shared by several call sites: [kind] selects the body that runs,
 * [first] and [second] carry the values it captured.
 */
@Suppress("UNCHECKED_CAST")
class DispatchingFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds a kind 23 instance from the receipt handler and the product cache; the source
     * argument is not stored.
     */
    constructor(first: b0.AmazonReceiptDataHandler, source: m.t_2, second: qc.d_2) : this(23, first, second)

    /**
     * Dispatches on kind; p is the call-time argument and is cast per branch, so a caller must
     * pass the type its kind reads.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 ignores p and returns a new object built from the captured state and
                // interaction source.
                return b0.r0_2(4, first as MutableState<Any?>, second as MutableInteractionSource)
            }
            1 -> {
                // Kind 1 places two lists of children: first holds children with fixed offsets,
                // second holds children whose offset is computed at placement time.
                val scope = p as Placeable.PlacementScope
                // A null list is skipped, so either group may be absent.
                val placeablesWithOffsets = first as List<*>?
                if (placeablesWithOffsets != null) {
                    val size = placeablesWithOffsets.size
                    for (i in 0 until size) {
                        val pair = placeablesWithOffsets[i] as Pair<*, *>
                        // The fixed offset is read from the pair's second element as a packed
                        // value.
                        Placeable.PlacementScope.h(scope, pair.first as Placeable, (pair.second as z2.j).a)
                    }
                }
                // Providers run during placement, so their offset reflects state at that moment
                // rather than at construction.
                val placeablesWithOffsetProviders = second as List<*>?
                if (placeablesWithOffsetProviders != null) {
                    val size = placeablesWithOffsetProviders.size
                    for (i in 0 until size) {
                        val pair = placeablesWithOffsetProviders[i] as Pair<*, *>
                        val placeable = pair.first as Placeable
                        // A null provider places the child at offset 0L.
                        val offsetProvider = pair.second as Function0<*>?
                        Placeable.PlacementScope.h(scope, placeable, if (offsetProvider != null) (offsetProvider.invoke() as z2.j).a else 0L)
                    }
                }
                // Placement returns Unit; only the side effect of placing matters.
                return Unit
            }
            2 -> {
                // Kind 2 logs that the user ID was stored and then resumes the waiting
                // continuation held in first.
                val userId = second as String
                val level = LogLevel.DEBUG
                val logger = LogUtils.a
                // The message is built only when the configured level is DEBUG or lower, so a
                // higher level skips the string work.
                if (LogConfig.a.compareTo(level) <= 0) {
                    logger.o(
                        LogTagBuilder.k(level, StringBuilder("[Purchases] - ")),
                        "Block store: User ID: $userId stored in Block store."
                    )
                }
                // The continuation is resumed with Unit whether or not the line was logged.
                LogUtils.p(first as CancellableContinuation<Any?>, Unit)
                return Unit
            }
            3 -> {
                // Kind 3 resolves the offering for the placement id in first and reports it to the
                // pending callback in second.
                val offerings = p as Offerings
                val callback = second as xf.PendingResult
                val placementId = first as String
                // With no placements configured, the result is always null.
                val placements = offerings.c
                val offering: Offering?
                if (placements != null) {
                    val offeringIdsByPlacement = placements.b as Map<*, *>
                    // The map gives the offering id for this placement; a missing key and a key
                    // whose id names no offering both leave placementOffering null.
                    val placementOfferingId = offeringIdsByPlacement[placementId] as String?
                    var placementOffering: Offering? =
                        if (placementOfferingId != null) offerings.a(placementOfferingId) else null
                    // The fallback offering is looked up up front even when the placement has its
                    // own offering.
                    val fallbackOfferingId = placements.a
                    val fallbackOffering = if (fallbackOfferingId != null) offerings.a(fallbackOfferingId) else null
                    // Example: with map {"a" to "x"} and no offering "x", placement "a" ends with
                    // null, while placement "b", absent from the map, takes the fallback offering.
                    val hasPlacement = offeringIdsByPlacement.containsKey(placementId)
                    if (placementOffering == null) {
                        // Only placements missing from the map fall back to the default offering.
                        placementOffering = if (hasPlacement) null else fallbackOffering
                    }
                    // A found offering is rebuilt with the placement id and offerings.d before it
                    // is returned.
                    offering = if (placementOffering != null) {
                        of.a_2.M(placementOffering, placementId, offerings.d)
                    } else {
                        null
                    }
                } else {
                    offering = null
                }
                if (offering != null) {
                    val resultCallback = gd.PendingResultCallback(callback, 1)
                    // A found offering is delivered through a wrapped callback passed into
                    // bj.g0_2.x.
                    bj.g0_2.x(hd.d_2.b, null, ac.u_2(resultCallback, offering, null, 24), 3)
                } else {
                    // With no offering, the callback receives null directly.
                    callback.a.b(null)
                }
                return Unit
            }
            4 -> {
                // Kind 4 combines the customer info map from p with the transaction in second into
                // one result map.
                val customerInfoMap = p as Map<*, *>
                val result = first as x4.ResultCallback
                val transaction = second as StoreTransaction
                // Only the transaction's first product identifier is reported.
                val productIdentifier = transaction.b[0]
                // The transaction is converted to a map so the result holds only maps and plain
                // values.
                val transactionMap = ke.c_2.F(transaction)
                // Keys are productIdentifier, customerInfo and transaction.
                result.v(
                    mapOf(
                        *arrayOf<Pair<String, Any?>>(
                            Pair("productIdentifier", productIdentifier),
                            Pair("customerInfo", customerInfoMap),
                            Pair("transaction", transactionMap)
                        )
                    )
                )
                return Unit
            }
            5 -> {
                // Kind 5 reports a named result together with the customer info map.
                val customerInfoMap = p as Map<*, *>
                val result = first as x4.ResultCallback
                // The value in second is converted to the name string stored under the result key.
                val resultName = ke.c_2.c0(second as callbacks.Defaults)
                // linkedMapOf keeps the insertion order, result first and customerInfo second.
                result.v(
                    linkedMapOf(
                        *arrayOf<Pair<String, Any?>>(
                            Pair("result", resultName),
                            Pair("customerInfo", customerInfoMap)
                        )
                    )
                )
                return Unit
            }
            6 -> {
                // Kind 6 records the span covered by the regex matches it is given.
                val match = p as MatchResult
                val startIndex = first as Ref.IntRef
                // The IntRef in first starts at -1, so only the first match sets the start index.
                if (startIndex.element == -1) {
                    startIndex.element = match.range.first
                }
                (second as Ref.IntRef).element = match.range.last + 1
                // The empty string returned stands in for the matched text.
                return ""
            }
            7 -> {
                // Kind 7 places the child in first at the offset read from the object in second.
                Placeable.PlacementScope.m(p as Placeable.PlacementScope, first as Placeable, (second as j1.k_2).o)
                return Unit
            }
            8 -> {
                // Kind 8 does the same as kind 7, with the offset taken from a different source
                // type.
                Placeable.PlacementScope.m(p as Placeable.PlacementScope, first as Placeable, (second as j1.n0_2).z)
                return Unit
            }
            9 -> {
                // Kind 9 handles a pointer event: first is the manager, second the drag observer,
                // and the position comes from the event.
                val event = p as v1.s_2
                val manager = first as x7.i_2
                val position = event.c
                val dragObserver = second as fh.o_2
                val state = manager.b as k0.f0_2
                val handled: Boolean
                // All three checks must pass: state.h() is true, the text held in state.j() is not
                // empty, and state.d yields a non-null value.
                if (state.h() && state.j().a.b.length != 0 && state.d?.d() != null) {
                    // When they pass, the manager is called with the text state, the position and
                    // the observer.
                    manager.C(state.j(), position, false, dragObserver)
                    handled = true
                } else {
                    handled = false
                }
                // event.a() runs only when the manager was called, so an unhandled event is left
                // alone.
                if (handled) {
                    event.a()
                }
                return Unit
            }
            10 -> {
                // Kind 10 fills a context menu with four items whose enabled flags follow from the
                // field state in first.
                val menu = p as v.f
                val state = first as k0.f0_2
                val editable = state.j
                // selectionCollapsed is computed from the selection in the text state.
                val selectionCollapsed = m2.n0_2.b(state.j().b)
                val menuState = second as ContextMenuState
                // Item 1 requires both a non-collapsed selection and an editable field.
                val canCut = !selectionCollapsed && editable.value as Boolean
                // Each item carries an action built from the menu state, the field state and an
                // index from 0 to 3.
                v.f.b(menu, g0.p_2(1), canCut, k0.i0_2(menuState, state, 0))
                // Item 2 requires only a non-collapsed selection, so it stays enabled on read-only
                // fields.
                v.f.b(menu, g0.p_2(2), !selectionCollapsed, k0.i0_2(menuState, state, 1))
                val canPaste: Boolean
                if (editable.value as Boolean) {
                    val clipboard = state.f_3
                    if (clipboard != null) {
                        // Both a missing clipboard and a missing clip description disable item 3.
                        val clipDescription: ClipDescription? = (clipboard as c2.j).a.primaryClipDescription
                        canPaste = clipDescription != null && clipDescription.hasMimeType("text/*")
                    } else {
                        canPaste = false
                    }
                } else {
                    canPaste = false
                }
                v.f.b(menu, g0.p_2(3), canPaste, k0.i0_2(menuState, state, 2))
                // Item 4 is enabled unless the selection value from m2.n0_2.c equals the text
                // length.
                val canSelectAll = m2.n0_2.c(state.j().b) != state.j().a.b.length
                v.f.b(menu, g0.p_2(4), canSelectAll, k0.i0_2(menuState, state, 3))
                return Unit
            }
            11 -> {
                // Kind 11 draws the image painter in first, scaled by the object in second, within
                // the content scope.
                val contentScope = p as b2.k0_2
                val painter = first as g6.AsyncImagePainter
                // The intrinsic size is a packed float pair split into width and height below.
                val intrinsicSize = painter.h()
                // An unspecified or infinite intrinsic dimension falls back to the drawing area.
                val srcSize = ri.a_2.d(
                    if (intrinsicSize != 9205357640488583168L && Math.abs(i1.e_2.d(intrinsicSize)) <= Float.MAX_VALUE)
                        i1.e_2.d(intrinsicSize) else i1.e_2.d(contentScope.a.j()),
                    if (intrinsicSize != 9205357640488583168L && Math.abs(i1.e_2.b(intrinsicSize)) <= Float.MAX_VALUE)
                        i1.e_2.b(intrinsicSize) else i1.e_2.b(contentScope.a.j())
                )
                // A zero-width or zero-height drawing area gives dstSize 0L, so nothing is scaled.
                val drawScope = contentScope.a
                val dstSize: Long = if (i1.e_2.d(drawScope.j()) == 0.0f || i1.e_2.b(drawScope.j()) == 0.0f) {
                    0L
                } else {
                    // Otherwise dstSize is srcSize multiplied by the factor from second, given the
                    // source and area sizes.
                    z1.d1_2.k(srcSize, (second as z1.k_2).a(srcSize, drawScope.j()))
                }
                // Both sizes are rounded to integer pairs, with the width in the high 32 bits and
                // the height in the low 32 bits.
                val srcIntSize = o2.b_2.j(ri.a_2.S(i1.e_2.d(dstSize)), ri.a_2.S(i1.e_2.b(dstSize)))
                val dstIntSize = o2.b_2.j(ri.a_2.S(i1.e_2.d(drawScope.j())), ri.a_2.S(i1.e_2.b(drawScope.j())))
                val layoutDirection = contentScope.layoutDirection
                // The halved differences give the space left over on each axis.
                val halfWidthDiff = ((dstIntSize shr 32).toInt() - (srcIntSize shr 32).toInt()) / 2.0f
                val halfHeightDiff = ((dstIntSize and 0xffffffffL).toInt() - (srcIntSize and 0xffffffffL).toInt()) / 2.0f
                // With a bias of zero in both directions, the horizontal factor is 1 and the
                // vertical factor is 0.
                val horizontalBias = if (layoutDirection == LayoutDirection.Ltr) 0.0f else -1 * 0.0f
                val one = 1f
                // Example: an area 200 wide holding an image 100 wide gives dx 50 and dy 0, so the
                // image is centered horizontally and kept at the top.
                val alignedOffset = (Math.round((horizontalBias + one) * halfWidthDiff).toLong() shl 32) or
                    (Math.round((one + -1.0f) * halfHeightDiff).toLong() and 0xffffffffL)
                val dx = (alignedOffset shr 32).toInt().toFloat()
                val dy = (alignedOffset and 0xffffffffL).toInt().toFloat()
                (drawScope.b.b as x7.i_2).B(dx, dy)
                try {
                    // The painter draws at dstSize with alpha 1 and no color filter argument.
                    painter.g(contentScope, dstSize, 1.0f, null)
                } finally {
                    (drawScope.b.b as x7.i_2).B(-dx, -dy)
                }
                // The content scope's own content is drawn after the image.
                contentScope.b()
                return Unit
            }
            12 -> {
                // Kind 12 draws with the outline and fill captured by kind 13.
                val outline = second as j1.e0_2
                val contentScope = p as b2.k0_2
                // The content is drawn before the fill, so the fill lands on top of it.
                contentScope.b()
                val fill = first as Fill
                // The two fill variants are handled separately, one passing its value to j1.h0_2.o
                // and the other to j1.h0_2.n; any other fill draws nothing.
                if (fill is me.l_2) {
                    j1.h0_2.o(contentScope, outline, fill.a)
                } else if (fill is me.k_2) {
                    j1.h0_2.n(contentScope, outline, fill.a, 0.0f, 60)
                }
                return Unit
            }
            13 -> {
                // Kind 13 computes the shape's outline once for the cache scope's size and layout
                // direction.
                val cacheScope = p as g1.d_2
                val outline = (first as Shape).a(cacheScope.a.j(), cacheScope.a.layoutDirection, cacheScope)
                val fill = second as Fill
                // It returns a kind 12 instance so the outline is reused for each draw until the
                // cache scope recomputes.
                return cacheScope.b(DispatchingFunction(12, fill, outline))
            }
            14 -> {
                // Kind 14 draws a blurred shadow around the shape in second, using the style in
                // first.
                val drawScope = p as l1.d_2
                val shadow = first as BorderStyle
                // The style's c and d values are converted to pixels and combined into the offset.
                val offset = ke.c_2.d(drawScope.Z(shadow.c), drawScope.Z(shadow.d))
                // The shadow outline is the shape moved by that offset.
                val shadowOutline = h8.a_2.b0(
                    second as Shape, drawScope.j(), drawScope.layoutDirection, drawScope, i1.b_2(offset)
                )
                val paint = j1.h0_2.h()
                val shadowColor = shadow.a
                val blurRadius = shadow.b
                // The shadow color is applied by one of two paths depending on its type; any other
                // type leaves the paint as created.
                if (shadowColor is me.l_2) {
                    paint.h(shadowColor.a)
                } else if (shadowColor is me.k_2) {
                    shadowColor.a.a(1.0f, drawScope.j(), paint)
                }
                // A blur mask is set only when the radius is not zero, since a zero-radius filter
                // adds nothing.
                if (!z2.f.a(blurRadius, 0f)) {
                    val androidPaint = paint.c as Paint
                    // The radius is converted to pixels before the Android mask filter is built.
                    val blurRadiusPx = drawScope.Z(blurRadius)
                    val blur = BlurMaskFilter.Blur.NORMAL
                    androidPaint.maskFilter = BlurMaskFilter(blurRadiusPx, blur)
                }
                val shape = second as Shape
                // The canvas calls run in order: e, clip to the unshifted shape, draw the shadow,
                // p.
                val canvas = drawScope.a0().u()
                canvas.e()
                // Clip out the shape itself so only the shadow around it is drawn.
                canvas.h(h8.a_2.b0(shape, drawScope.j(), drawScope.layoutDirection, drawScope, null), 0)
                canvas.q(shadowOutline, paint)
                canvas.p()
                return Unit
            }
            15 -> {
                val contentScope = p as b2.k0_2
                // Kind 15 draws content with a gap cut for a floating label whose size is read
                // from the state in first.
                val labelSize = ((first as o0.f).get() as i1.e_2).a
                val labelWidth = i1.e_2.d(labelSize)
                // A label with zero width draws the content with no cutout.
                if (labelWidth > 0.0f) {
                    val labelPadding = contentScope.Z(m0.l1_2.a)
                    val drawScope = contentScope.a
                    // The start padding from second, in pixels, minus the label padding gives the
                    // cutout's start edge.
                    val startPadding = contentScope.Z((second as PaddingValues).c(contentScope.layoutDirection)) - labelPadding
                    val two = 2f
                    // Example: label width 50, label padding 4 and start padding 16 give
                    // startPadding 12 and cutoutRight 70.
                    var cutoutRight = labelPadding * two + (labelWidth + startPadding)
                    val layoutDirection = contentScope.layoutDirection
                    // In LTR the left edge is startPadding clamped at 0; in RTL it is the area
                    // width minus cutoutRight, so 230 for a width of 300.
                    val cutoutLeft = when (layoutDirection) {
                        LayoutDirection.Rtl -> i1.e_2.d(drawScope.j()) - cutoutRight
                        else -> if (startPadding < 0.0f) 0.0f else startPadding
                    }
                    when (contentScope.layoutDirection) {
                        // In RTL the right edge becomes the width minus the clamped start padding,
                        // 288 in the same example.
                        LayoutDirection.Rtl -> cutoutRight = i1.e_2.d(drawScope.j()) - (if (startPadding < 0.0f) 0.0f else startPadding)
                        else -> {}
                    }
                    val labelHeight = i1.e_2.b(labelSize)
                    // Top and bottom sit at plus and minus half the label height, so the gap is
                    // centered on the top edge at y 0.
                    val cutoutTop = -labelHeight / two
                    val cutoutBottom = labelHeight / two
                    val drawContext = drawScope.b
                    // The current size is saved so it can be restored after drawing.
                    val previousSize = drawContext.y()
                    drawContext.u().e()
                    try {
                        // Cut the label area out of the outline before drawing the content.
                        ((drawContext.b as x7.i_2).b as DrawContext).u().l(cutoutLeft, cutoutTop, cutoutRight, cutoutBottom, 0)
                        contentScope.b()
                    } finally {
                        // The finally block runs p on the canvas and restores the saved size even
                        // if drawing throws.
                        drawContext.u().p()
                        drawContext.O(previousSize)
                    }
                } else {
                    contentScope.b()
                }
                return Unit
            }
            16 -> {
                val insets = p as WindowInsets
                // Kind 16 stores into the holder in first the value z.b0_2 computes from the
                // insets in second and those in p.
                val holder = first as o0.d_2
                val otherInsets = second as WindowInsets
                holder.a.value = z.b0_2(otherInsets, insets)
                return Unit
            }
            17 -> {
                // Kind 17 passes the cause to the handler in first, then fails the queued updates
                // in the channel held by second.
                val cause = p as Throwable?
                (first as (Throwable?) -> Unit).invoke(cause)
                val channel = (second as ae.i_2).d as dj.c_2
                // The channel is given the cause before it is drained.
                channel.h(cause, false)
                // Fail every update still waiting in the channel.
                do {
                    // An item of type dj.i_2 is treated as empty and ends the loop.
                    var pending: Any? = channel.c()
                    if (pending is dj.i_2) {
                        pending = null
                    }
                    // Each update taken out is completed with the cause, or with a
                    // CancellationException when the cause is null.
                    val drained = if (pending != null) {
                        (pending as n4.Update).ack.completeExceptionally(
                            cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                        )
                        Unit
                    } else {
                        null
                    }
                } while (drained != null)
                return Unit
            }
            18 -> {
                val customerInfo = p as CustomerInfo
                // Kind 18 asks the predicate in first whether to show the paywall for this
                // customer info.
                val shouldDisplay = (first as Function1<CustomerInfo, Any?>).invoke(customerInfo) as Boolean
                if (shouldDisplay) {
                    Log.d("[Purchases]", "Displaying paywall according to display logic")
                } else {
                    Log.d("[Purchases]", "Not displaying paywall according to display logic")
                }
                (second as (Boolean) -> Unit).invoke(shouldDisplay)
                return Unit
            }
            19 -> {
                // Kind 19 draws the outline from first in the color produced by the holder in
                // second.
                j1.h0_2.o(p as l1.d_2, first as j1.e0_2, (second as m0.w2_2).a())
                return Unit
            }
            20 -> {
                val cacheScope = p as g1.d_2
                // Kind 20 computes the outline once per cache scope, in the same way as kind 13.
                val outline = (first as Shape).a(cacheScope.a.j(), cacheScope.a.layoutDirection, cacheScope)
                val colorHolder = second as m0.w2_2
                val drawOutline = DispatchingFunction(19, outline, colorHolder)
                // The kind 19 drawer is wrapped by a0.a0_2 before it is handed to the cache scope.
                return cacheScope.b(a0.a0_2(drawOutline, 29))
            }
            21 -> {
                val error = p as PurchasesError
                // Kind 21 forwards the error and the callback in second to the handler in first.
                pc.f.b(first as pc.f, error, second as Function1<PurchasesError, Unit>)
                return Unit
            }
            22 -> {
                val error = p as PurchasesError
                // Kind 22 logs that offline customer info could not be built, keeping the original
                // error for the caller.
                LogUtils.a.l(
                    "[Purchases] - ERROR",
                    String.format(
                        "Error computing offline CustomerInfo. Will return original error. Creation error: %s",
                        error
                    ),
                    null
                )
                // The tracker is optional, so a null one is skipped.
                val pendingCallback = (first as mh.f).c as m.DiagnosticsTracker?
                pendingCallback?.j(error)
                (second as qc.a_2).invoke(error)
                return Unit
            }
            23 -> {
                // Kind 23 turns cached purchases into entries for the receipt handler.
                val purchasesByHashedToken = p as Map<*, *>
                // Pending purchases are filtered out, so only purchases in any other state produce
                // entries.
                val activePurchases = purchasesByHashedToken.values.filter {
                    (it as StoreTransaction).f != PurchaseState.PENDING
                }
                val cache = second as qc.d_2
                val entries = activePurchases.flatMap { item ->
                    val purchase = item as StoreTransaction
                    // Subscriptions are given a provisional expiration one day from now.
                    val expirationDate: Date? = when (purchase.c) {
                        ProductType.SUBS -> {
                            // Each subscription reads the clock on its own, so expirations within
                            // one call can differ slightly.
                            val now = Date().time
                            Date(TimeUnit.DAYS.toMillis(1L) + now)
                        }
                        else -> null
                    }
                    (purchase.b as Iterable<String>).map { productId ->
                        val productInfo = cache.a[productId] as qc.c_2?
                        val name = productInfo?.b
                        // A product missing from the cache gives a null name and an empty details
                        // list.
                        val details = if (productInfo != null) productInfo.c else emptyList<Any?>()
                        qc.e_2(productId, name, purchase, details, expirationDate)
                    }
                }
                (first as b0.AmazonReceiptDataHandler).invoke(entries)
                return Unit
            }
            24 -> {
                // Kind 24 builds countdown styles for its main, end and fallback stacks.
                val scope = p as qe.e0_2
                val factory = first as qe.k0_2
                val countdown = second as CountdownComponent
                // The main stack is required; end and fallback are built only when configured.
                val mainStackResult: Outcome<Any?, Any?> = factory.f(scope, countdown.c)
                val endStack = countdown.d
                // ke.b_2.Z turns a missing result into a value that lets the check below pass.
                val endStackResult = ke.b_2.Z(if (endStack != null) factory.f(scope, endStack) else null)
                val fallbackStack = countdown.e
                val fallbackStackResult = ke.b_2.Z(if (fallbackStack != null) factory.f(scope, fallbackStack) else null)
                // Three Success(Unit) values fill the remaining slots of the six-element array
                // passed to g0.d1_2.k.
                val errors = g0.d1_2.k(
                    arrayOf<Outcome<Any?, Any?>>(
                        mainStackResult, endStackResult, fallbackStackResult,
                        Success<Any?>(Unit), Success<Any?>(Unit), Success<Any?>(Unit)
                    )
                )
                // A non-null result from g0.d1_2.k means at least one error. Otherwise every entry
                // must be a Success for the casts below to succeed.
                return if (errors != null) {
                    // All errors are returned together, not only the first.
                    Failure<Any?>(errors)
                } else {
                    // Missing end or fallback stacks unwrap to null styles.
                    val mainStyle = (mainStackResult as Success<Any?>).a as b0_2?
                    val endStyle = (endStackResult as Success<Any?>).a as b0_2?
                    val fallbackStyle = (fallbackStackResult as Success<Any?>).a as b0_2?
                    Success<Any?>(qe.v_2(countdown.a.b, countdown.b, mainStyle, endStyle, fallbackStyle))
                }
            }
            25 -> {
                val scope = p as qe.e0_2
                // Kind 25 builds the sticky footer style from the footer's stack.
                var result: Outcome<Any?, Any?> = (first as qe.k0_2).f(scope, (second as StickyFooterComponent).a)
                // A success is wrapped; a Failure is returned as is; any other result throws
                // NoWhenBranchMatchedException.
                if (result is Success<Any?>) {
                    // The stack style is wrapped as the footer style.
                    result = Success<Any?>(qe.w_2(result.a as b0_2?))
                } else if (result !is Failure<Any?>) {
                    throw NoWhenBranchMatchedException()
                }
                return result
            }
            26 -> {
                // Kind 26 resolves every style field of a stack partial against the factory's
                // aliases.
                val partial = p as nd.StackPartial
                val factory = first as qe.k0_2
                val aliases = factory.b
                val scope = second as qe.e0_2
                val color = partial.f
                // Each optional field is resolved only when present; a missing one does not count
                // as an error.
                val colorResult = ke.b_2.Z(if (color != null) me.x_2.g(color, aliases) else null)
                val fallbackColor = partial.e
                val fallbackColorResult = ke.b_2.Z(if (fallbackColor != null) me.x_2.k(fallbackColor, aliases) else null)
                val border = partial.j
                val borderResult = ke.b_2.Z(if (border != null) me.x_2.h(border, aliases) else null)
                val shadow = partial.k
                val shadowResult = ke.b_2.Z(if (shadow != null) me.x_2.m(shadow, aliases) else null)
                val nestedStack = partial.l
                val nestedStackResult: Outcome<Any?, Any?>?
                if (nestedStack != null) {
                    // A nested stack is built first, then wrapped with its two extra values from
                    // the partial.
                    var stackResult: Outcome<Any?, Any?> = factory.f(scope, nestedStack.a)
                    if (stackResult is Success<Any?>) {
                        stackResult = Success<Any?>(qe.a_2(stackResult.a as b0_2?, nestedStack.b, nestedStack.c))
                    } else if (stackResult !is Failure<Any?>) {
                        // Any result that is neither Success nor Failure throws.
                        throw NoWhenBranchMatchedException()
                    }
                    nestedStackResult = stackResult
                } else {
                    nestedStackResult = null
                }
                // A missing nested stack passes the error check the same way as the other optional
                // fields.
                val nestedStackOrNone = ke.b_2.Z(nestedStackResult)
                val errors = g0.d1_2.k(
                    arrayOf<Outcome<Any?, Any?>>(
                        colorResult, fallbackColorResult, borderResult, shadowResult, nestedStackOrNone,
                        Success<Any?>(Unit)
                    )
                )
                // Any failed field fails the whole partial with all errors gathered.
                return if (errors != null) {
                    Failure<Any?>(errors)
                } else {
                    val colorStyle = (colorResult as Success<Any?>).a as me.h_2?
                    val fallbackColorStyle = (fallbackColorResult as Success<Any?>).a as ColorStyles?
                    val borderStyle = (borderResult as Success<Any?>).a as BorderSpec?
                    val shadowStyle = (shadowResult as Success<Any?>).a as ShadowStyles?
                    val nestedStackStyle = (nestedStackOrNone as Success<Any?>).a as qe.a_2?
                    val resolvedColor: me.h_2? = colorStyle
                        ?: if (fallbackColorStyle != null) me.e_2(fallbackColorStyle) else null
                    // The resolved color prefers the direct color and falls back to wrapping the
                    // fallback color styles.
                    Success<Any?>(ce.StackPartialStyle(resolvedColor, borderStyle, shadowStyle, nestedStackStyle, partial))
                }
            }
            27 -> {
                // Kind 27 builds the header style from the header's stack, with the same result
                // handling as kind 25.
                val scope = p as qe.e0_2
                var result: Outcome<Any?, Any?> = (first as qe.k0_2).f(scope, (second as HeaderComponent).a)
                if (result is Success<Any?>) {
                    // The stack style is wrapped as the header style.
                    result = Success<Any?>(qe.c0_2(result.a as b0_2?))
                } else if (result !is Failure<Any?>) {
                    throw NoWhenBranchMatchedException()
                }
                return result
            }
            28 -> {
                // Kind 28 builds a tab control button style.
                val scope = p as qe.e0_2
                // The scope's selected index is reset to 0 before the button's stack is built.
                scope.n = 0
                val factory = first as qe.k0_2
                val tab = second as TabControlButtonComponent
                var result: Outcome<Any?, Any?> = factory.f(scope, tab.c)
                if (result is Success<Any?>) {
                    val stackStyle = result.a as b0_2?
                    result = Success<Any?>(
                        qe.l0_2(tab.a, tab.b, stackStyle, scope.e, tab.d, scope.f, scope.g, scope.h)
                    )
                } else if (result !is Failure<Any?>) {
                    throw NoWhenBranchMatchedException()
                }
                return result
            }
            else -> {
                // The else branch builds a complete tabs component: control, stacks, tabs, color,
                // border and shadow.
                val scope = p as qe.e0_2
                val factory = first as qe.k0_2
                val tabsComponent = second as TabsComponent
                val control = tabsComponent.k
                // The control is built through the scope first; a control failure is returned
                // without building anything else.
                var result = scope.g(null, null, qe.j0_2(0, control, factory)) as Outcome<Any?, Any?>
                if (result is Success<Any?>) {
                    val controlStyle = result.a as qe.o0_2?
                    var defaultTabId = tabsComponent.m
                    val tabs = tabsComponent.l
                    if (defaultTabId != null) {
                        // A blank default id counts as no default.
                        if (defaultTabId.isBlank()) {
                            defaultTabId = null
                        }
                        if (defaultTabId != null) {
                            // Preselect the tab whose id matches the configured default.
                            val iterator = tabs.iterator()
                            var index = 0
                            // This is a linear search for the first tab whose id matches; index
                            // ends at -1 when none does.
                            while (true) {
                                if (!iterator.hasNext()) {
                                    index = -1
                                    break
                                }
                                if ((iterator.next() as Tab).a == defaultTabId) {
                                    break
                                }
                                index++
                            }
                            // With no match, scope.n keeps its current value.
                            val selectedIndex: Int? = if (index == -1) null else index
                            if (selectedIndex != null) {
                                scope.n = selectedIndex
                            }
                        }
                    }
                    // Aliases are reused for the border and shadow lookups below.
                    val aliases = factory.b
                    // The stacks are built through h8.a_2.c0 with the factory's builder.
                    var stacksResult: Outcome<Any?, Any?> = h8.a_2.c0(tabsComponent.n, factory.f_3, qe.h0_2(factory, 3))
                    if (stacksResult !is Success<Any?>) {
                        if (stacksResult !is Failure<Any?>) {
                            throw NoWhenBranchMatchedException()
                        }
                        // A stack error is rewrapped as an ErrorList with an empty rest list so it
                        // matches the other errors.
                        val stackError = stacksResult.a as PaywallException
                        // The PaywallException from the failed stack build becomes the ErrorList's
                        // only element.
                        stacksResult = Failure<Any?>(ErrorList<Any?>(stackError, arrayOf<PaywallException>().asList()))
                    }
                    // An empty tab list makes nonEmptyTabs null, which ke.b_2.J turns into a
                    // NoTabsConfigured error.
                    val nonEmptyTabs = ri.a_2.U(tabs)
                    var tabStylesResult: Outcome<Any?, Any?> =
                        ke.b_2.J(nonEmptyTabs, ErrorList<Any?>(NoTabsConfigured.a, arrayOf<NoTabsConfigured>().asList()))
                    if (tabStylesResult is Success<Any?>) {
                        // Each tab is built through the scope with its index, the control style
                        // and the factory.
                        val tabItems = (tabStylesResult.a as ErrorList<Any?>).all
                        val tabResults = tabItems.mapIndexed { index, tab ->
                            scope.g(null, null, g0.TabStyleBuilder(index, controlStyle, factory, tab as Tab)) as Outcome<Any?, Any?>
                        }
                        val tabStyles = ArrayList<Any?>()
                        val tabErrors = ArrayList<Any?>()
                        // Successes are kept only until the first failure; the errors of every
                        // failed tab are gathered.
                        for (tabResult in tabResults) {
                            if (tabResult is Success<Any?>) {
                                if (tabErrors.isEmpty()) {
                                    tabStyles.add(tabResult.a)
                                }
                                continue
                            }
                            if (tabResult is Failure<Any?>) {
                                tabErrors.addAll(tabResult.a as Collection<Any?>)
                            }
                        }
                        // An empty error list becomes null, so no errors means success.
                        val tabErrorList = ri.a_2.U(tabErrors)
                        tabStylesResult = if (tabErrorList != null) Failure<Any?>(tabErrorList) else Success<Any?>(tabStyles)
                        if (tabStylesResult is Success<Any?>) {
                            // The non-null assertion holds because tabStyles is non-empty whenever
                            // the tab list was.
                            tabStylesResult = Success<Any?>(ri.a_2.U(tabStylesResult.a as List<*>)!!)
                        } else if (tabStylesResult !is Failure<Any?>) {
                            throw NoWhenBranchMatchedException()
                        }
                    } else if (tabStylesResult !is Failure<Any?>) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The background color comes from the factory's color builder for the
                    // component's g and f values.
                    val colorResult: Outcome<Any?, Any?> = factory.c(tabsComponent.g, tabsComponent.f)
                    val border = tabsComponent.i
                    val borderResult = ke.b_2.Z(if (border != null) me.x_2.h(border, aliases) else null)
                    val shadow = tabsComponent.j
                    val shadowResult = ke.b_2.Z(if (shadow != null) me.x_2.m(shadow, aliases) else null)
                    // The errors of all five parts are combined; the Success(Unit) value fills the
                    // last array slot.
                    val componentErrors = g0.d1_2.k(
                        arrayOf<Outcome<Any?, Any?>>(
                            stacksResult, tabStylesResult, colorResult, borderResult, shadowResult,
                            Success<Any?>(Unit)
                        )
                    )
                    if (componentErrors != null) {
                        // Any part failing fails the whole tabs component.
                        result = Failure<Any?>(componentErrors)
                    } else {
                        val stacks = (stacksResult as Success<Any?>).a as List<*>?
                        val tabStyles = (tabStylesResult as Success<Any?>).a as ErrorList<Any?>?
                        val color = (colorResult as Success<Any?>).a as me.h_2?
                        val borderStyle = (borderResult as Success<Any?>).a as BorderSpec?
                        val shadowStyle = (shadowResult as Success<Any?>).a as ShadowStyles?
                        val isVisible = tabsComponent.b ?: true
                        val size = tabsComponent.c
                        // Padding and margin are converted with the same true argument.
                        val padding = ke.c_2.a0(tabsComponent.d, true)
                        val margin = ke.c_2.a0(tabsComponent.e, true)
                        // A missing shape falls back to the shared default on the factory type.
                        val shape = tabsComponent.h ?: qe.k0_2.g
                        val overrides = tabsComponent.o
                        // The style holds the control style, tab styles, stacks and overrides next
                        // to the layout values.
                        result = Success<Any?>(
                            qe.r0_2(
                                isVisible, size, padding, margin, color, shape, borderStyle, shadowStyle,
                                controlStyle, tabStyles, stacks, overrides
                            )
                        )
                    }
                } else if (result !is Failure<Any?>) {
                    // A control result that is neither Success nor Failure throws.
                    throw NoWhenBranchMatchedException()
                }
                return result
            }
        }
    }
}
