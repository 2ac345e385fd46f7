/*
 * Packs several unrelated one-argument callbacks into one Function1 class. Each constructor stores
 * up to five captured values in the generic slots first through fifth, plus a kind selector, and
 * invoke switches on kind to cast those slots back and run the matching behaviour. The behaviours
 * cover collecting per-receipt errors until a shared counter runs out, starting or aborting a
 * purchase flow, attaching a window view, drawing a text cursor, filling a text input state,
 * turning fetched products into offerings, constraining a tab title and queueing customer info
 * snapshots. The caller must pair the right constructor with the right kind, because every slot is
 * read with an unchecked cast and a mismatch fails only when invoke runs.
 */
package amazon.billing

import android.app.Activity
import android.graphics.Paint
import app.core.AttachedView
import app.core.ViewConstraints
import app.flow.DispatchLambda
import app.flow.FlowLambda
import app.input.LegacyTextInputSession
import app.input.TextInputState
import app.input.TextSelectionState
import app.paywall2.Dimens
import app.paywall2.DispatchingFunction
import app.paywall2.LayoutResultHolder
import com.amazon.device.iap.model.Receipt
import com.google.android.gms.internal.firebase_auth_api.x1_2
import constraints.ConstrainScope
import constraints.ConstraintAnchor
import constraints.Dimension
import constraints.TabRow
import constraints.TabSlot
import errors.ShutdownException
import geometry.Rect
import geometry.Size
import graphics.Brush
import graphics.PaintFactory
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.ListItemRenderer
import org.json.JSONException
import org.json.JSONObject
import paywall.ui.internal.DirectionValue
import paywall.ui.internal.LayoutDirectionLocal
import paywall.ui.internal.ProductsLogMessage
import purchases.ErrorCode
import purchases.LogLevel
import purchases.PurchaseCallback
import purchases.PurchasesError
import purchases.Store
import purchases.callbacks.AttachedViewLambda
import purchases.callbacks.PurchasesLambda
import purchases.common.ConfigHolder
import purchases.common.ExceptionMessage
import purchases.common.LogIntent
import purchases.common.LogLevelHolder
import purchases.common.Logger
import purchases.common.PurchasesConfig
import purchases.state.CallbackState
import purchases.state.CustomerInfoEvent
import purchases.util.CustomerInfoSnapshot
import runtime.State
import strings.StringFormatting
import switchmap.ProductsResult
import tabs.TabState
import textinput.LayoutInfo
import textinput.SelectionOffset
import textinput.TextLayoutMeasurer
import titles.TitleStyle
import ui.nodes.ContentHolder
import ui.nodes.ModifierLocals
import units.Dp
import units.LayoutDirection

/**
 * Unchecked casts are suppressed because every slot is typed Any? and narrowed inside invoke;
 * super(1) in each constructor records an arity of one argument.
 */
@Suppress("UNCHECKED_CAST")
class PurchasesCallback : Lambda<Any?>, Function1<Any?, Any?> {
    /** Selects which of the captured behaviours [invoke] runs. */
    @JvmField
    val kind: Int

    /**
     * first through fifth are untyped slots whose meaning depends on kind; invoke casts each one
     * to the type the matching constructor stored, so reordering assignments in a constructor
     * changes what a branch reads.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    constructor(
        consumer: x1_2,
        list: ArrayList<*>,
        queue: ConcurrentLinkedQueue<*>,
        callback: Function1<*, *>,
        otherCallback: Function1<*, *>
    ) : super(1) {
        // Kind 7 matches no numbered branch, so invoke handles it in the else branch, which reads
        // first as the queue and second as the consumer; the slot order here differs from the
        // parameter order and must stay aligned with those reads.
        kind = 7
        first = queue
        second = consumer
        third = list
        fourth = callback
        fifth = otherCallback
    }

    /**
     * Generic form for kinds without a dedicated constructor, such as 1 to 4 and 6; the caller
     * supplies kind and must place each value in the slot that branch reads.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) : super(1) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Kind 0: errors goes to first and results to second, matching the kind 0 branch; pending is a
     * shared mutable counter, so several callbacks built with the same IntRef count down together.
     */
    constructor(
        errors: LinkedHashMap<*, *>,
        receipt: Receipt,
        pending: Ref.IntRef,
        onComplete: PurchasesLambda,
        results: LinkedHashMap<*, *>
    ) : super(1) {
        kind = 0
        first = errors
        third = receipt
        fourth = pending
        fifth = onComplete
        second = results
    }

    /**
     * Kind 5: fourth holds the error callback and fifth the success callback; the kind 5 branch
     * takes the store from request.config.
     */
    constructor(
        productIds: LinkedHashSet<*>,
        request: CallbackState,
        offeringsJson: JSONObject,
        config: ConfigHolder,
        flag: Boolean,
        onError: DispatchingFunction,
        onSuccess: DispatchLambda
    ) : super(1) {
        kind = 5
        first = productIds
        second = request
        third = offeringsJson
        fourth = onError
        fifth = onSuccess
    }

    /**
     * Returns Unit for every kind except 2, which returns a new AttachedViewLambda; the expected
     * type of argument also depends on kind and is cast without checking, so a wrong type raises
     * ClassCastException.
     */
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                val error = argument as PurchasesError
                val errorsByReceipt = first as MutableMap<String, PurchasesError>
                // AMAZON_ERROR falls in the error group of the when below, so the message always
                // goes to the error handler without consulting LogLevelHolder.level.
                val intent = LogIntent.AMAZON_ERROR
                val message = ErrorMessage(intent, error, 0)
                when (intent) {
                    LogIntent.DEBUG, LogIntent.PURCHASE, LogIntent.RC_SUCCESS, LogIntent.USER -> {
                        val level = LogLevel.DEBUG
                        val handler = Logger.handler
                        if (LogLevelHolder.level <= level) {
                            handler.debug(StringFormatting.appendName(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                        }
                    }
                    LogIntent.GOOGLE_ERROR, LogIntent.RC_ERROR, LogIntent.AMAZON_ERROR, LogIntent.GALAXY_ERROR ->
                        Logger.handler.error("[Purchases] - ERROR", message.invoke() as String, null)
                    LogIntent.GOOGLE_WARNING, LogIntent.WARNING, LogIntent.AMAZON_WARNING, LogIntent.GALAXY_WARNING -> {
                        val level = LogLevel.WARN
                        val handler = Logger.handler
                        if (LogLevelHolder.level <= level) {
                            handler.warn(StringFormatting.appendName(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                        }
                    }
                    LogIntent.INFO, LogIntent.RC_PURCHASE_SUCCESS -> {
                        val level = LogLevel.INFO
                        val handler = Logger.handler
                        if (LogLevelHolder.level <= level) {
                            handler.info(StringFormatting.appendName(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                        }
                    }
                    else -> {}
                }
                // Errors are keyed by receipt id; a second error for the same id replaces the
                // first rather than adding an entry.
                val receiptId = (third as Receipt).receiptId
                errorsByReceipt.put(receiptId, error)
                val pending = fourth as Ref.IntRef
                // The counter is decremented before the test, so with pending at 3 the third call
                // to reach this line sees 0 and fires onComplete once, passing the results map
                // from second and every collected error; a counter already at 0 would go negative
                // and never fire.
                if (--pending.element == 0) {
                    (fifth as PurchasesLambda).invoke(second as LinkedHashMap<*, *>, errorsByReceipt)
                }
                Unit
            }
            1 -> {
                val error = argument as PurchasesError?
                val launcher = first as PurchaseLauncher
                // A null error means the preceding step succeeded, so the purchase flow is
                // launched for productId with a completion lambda over the launcher, params and
                // callback; otherwise the error is forwarded to pending purchases, and it is
                // dropped if purchaseBroker() returns null.
                if (error == null) {
                    val listener = launcher.productDataListener
                    val handler = launcher.handler
                    val activity = second as Activity
                    val productId = third as String
                    val params = fourth as PurchaseParams
                    val callback = fifth as PurchaseCallback
                    listener.launchPurchaseFlow(
                        handler,
                        activity,
                        productId,
                        params,
                        PurchaseFlowLambda(launcher, params, callback, 0),
                        FlowLambda(launcher, 5)
                    )
                } else {
                    val broker = launcher.purchaseBroker()
                    broker?.failPendingPurchases(error)
                }
                Unit
            }
            2 -> {
                val view = first as AttachedView
                // The view is added to the window manager first and bound to the content lambda,
                // constraints, string and layout direction afterwards, so binding runs against a
                // view that is already attached.
                view.windowManager.addView(view, view.windowParams)
                view.bind(second as Function0<*>, third as ViewConstraints, fourth as String, fifth as LayoutDirection)
                // The branch result is a new lambda over the same view with selector 5.
                AttachedViewLambda(view, 5)
            }
            3 -> {
                val holder = argument as ContentHolder
                // Content is drawn before the cursor so the caret line lies on top of the text.
                holder.drawContent()
                val drawContext = holder.drawContext
                val alpha = (first as TextSelectionState).cursorAlpha.floatValue()
                // A zero alpha is the hidden phase of the cursor, so nothing is drawn and the
                // cached paint is left untouched.
                if (alpha != 0.0f) {
                    val measurer = second as TextLayoutMeasurer
                    val selection = (third as SelectionOffset).selection
                    // The high 32 bits of the packed selection value are taken as the text offset
                    // and mapped through the measurer before its bounding box is looked up.
                    val offset = measurer.mapOffset((selection shr 32).toInt())
                    val layoutResult = (fourth as LayoutResultHolder).layoutResult()
                    val bounds: Rect
                    if (layoutResult != null) {
                        bounds = layoutResult.multiParagraph.boundingBox(offset)
                    } else {
                        // Without a layout result the cursor falls back to an empty rectangle at
                        // the origin, giving a zero-height line at the left edge.
                        bounds = Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val strokeWidth = holder.toPx(Dimens.Default)
                    val left = bounds.left
                    var x = strokeWidth / 2
                    // Keep the cursor line fully inside the drawing area.
                    var clamped = left + x
                    // Example with strokeWidth 2 and width 100: a box at left 99.5 gives 100.5,
                    // capped to 99; a box at left -5 gives -4, below the half width of 1, so x
                    // stays 1 and the whole stroke stays visible.
                    val maxX = Size.width(drawContext.currentSize()) - x
                    if (clamped > maxX) {
                        clamped = maxX
                    }
                    if (!(clamped < x)) {
                        x = clamped
                    }
                    // Both endpoints share x, so the caret is a vertical line spanning the box
                    // from top to bottom.
                    val start = ListItemRenderer.packOffset(x, bounds.top)
                    val end = ListItemRenderer.packOffset(x, bounds.bottom)
                    val brush = fifth as Brush
                    val canvas = drawContext.params.canvas
                    // The stroke paint is cached on the draw context and created only once, so
                    // later frames reuse it and reset only the properties below that differ.
                    var paint = drawContext.strokePaint
                    if (paint == null) {
                        paint = PaintFactory.create()
                        paint.o(1)
                        drawContext.strokePaint = paint
                    }
                    val nativePaint = paint.c as Paint
                    // The brush writes its colour into the paint scaled by the current cursor
                    // alpha and size, which is how the blink reaches the drawn line.
                    brush.applyTo(alpha, drawContext.currentSize(), paint)
                    if (paint.e != null) {
                        paint.i(null)
                    }
                    if (paint.b != 3) {
                        paint.g(3)
                    }
                    // Each property is written only when it differs from the reused paint,
                    // avoiding redundant updates; the miter limit is set directly on the native
                    // paint.
                    if (nativePaint.strokeWidth != strokeWidth) {
                        paint.n(strokeWidth)
                    }
                    if (nativePaint.strokeMiter != 4.0f) {
                        nativePaint.strokeMiter = 4.0f
                    }
                    if (paint.b() != 0) {
                        paint.l(0)
                    }
                    if (paint.c() != 0) {
                        paint.m(0)
                    }
                    if (!nativePaint.isFilterBitmap) {
                        paint.j(1)
                    }
                    canvas.drawLine(start, end, paint)
                }
                Unit
            }
            4 -> {
                // Copies the captured selection, layout info, dispatcher and callback into the
                // incoming state; when the session has no node, primary, secondary and direction
                // are all set to null rather than keeping earlier values.
                val state = argument as TextInputState
                val offset = first as SelectionOffset
                val node = (second as LegacyTextInputSession).modifierNode
                val layoutInfo = third as LayoutInfo
                val dispatcher = fourth as DispatchLambda
                val callback = fifth as Function1<*, *>
                state.selectionOffset = offset
                state.layoutInfo = layoutInfo
                state.dispatcher = dispatcher
                state.callback = callback
                state.primary = if (node != null) node.primary else null
                state.secondary = if (node != null) node.secondary else null
                state.direction = if (node != null) ModifierLocals.currentValueOf(node, LayoutDirectionLocal.key) as DirectionValue? else null
                Unit
            }
            5 -> {
                val productsById = argument as Map<String, *>
                val onError = fourth as DispatchingFunction
                val productIds = first as LinkedHashSet<*>
                val request = second as CallbackState
                try {
                    val missing = ArrayList<Any?>()
                    val iterator = productIds.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        // Collects each requested id that is not a key of productsById, in the
                        // insertion order of the LinkedHashSet; requesting a, b and c with only a
                        // returned yields missing b and c.
                        if (!productsById.containsKey(next as String)) {
                            missing.add(next)
                        }
                    }
                    val missingIds = missing.toSet()
                    // An empty set becomes null, so the warning below is logged only when
                    // something is missing; missingIds itself stays a possibly empty set for the
                    // result.
                    val missingIfAny = if (!missingIds.isEmpty()) missingIds else null
                    if (missingIfAny != null) {
                        val isTestStore = (request.config as PurchasesConfig).store == Store.TEST_STORE
                        // GOOGLE_WARNING falls in the warning group, so this is logged only when
                        // LogLevelHolder.level is at or below WARN; isTestStore lets the message
                        // differ for the test store.
                        val intent = LogIntent.GOOGLE_WARNING
                        val message = ProductsLogMessage(intent, isTestStore, missingIfAny)
                        when (intent) {
                            LogIntent.DEBUG, LogIntent.PURCHASE, LogIntent.RC_SUCCESS, LogIntent.USER -> {
                                val level = LogLevel.DEBUG
                                val handler = Logger.handler
                                if (LogLevelHolder.level <= level) {
                                    handler.debug("[Purchases] - " + level.name, message.invoke() as String)
                                }
                            }
                            LogIntent.GOOGLE_ERROR, LogIntent.RC_ERROR, LogIntent.AMAZON_ERROR, LogIntent.GALAXY_ERROR ->
                                Logger.handler.error("[Purchases] - ERROR", message.invoke() as String, null)
                            LogIntent.GOOGLE_WARNING, LogIntent.WARNING, LogIntent.AMAZON_WARNING, LogIntent.GALAXY_WARNING -> {
                                val level = LogLevel.WARN
                                val handler = Logger.handler
                                if (LogLevelHolder.level <= level) {
                                    handler.warn("[Purchases] - " + level.name, message.invoke() as String)
                                }
                            }
                            LogIntent.INFO, LogIntent.RC_PURCHASE_SUCCESS -> {
                                val level = LogLevel.INFO
                                val handler = Logger.handler
                                if (LogLevelHolder.level <= level) {
                                    handler.info("[Purchases] - " + level.name, message.invoke() as String)
                                }
                            }
                            else -> {}
                        }
                    }
                    val logger = request.logger as Logger
                    val store = (request.config as PurchasesConfig).store
                    // Offerings are built from the captured offerings JSON and the fetched
                    // products for the configured store; failures here are handled by the catch
                    // below.
                    val offerings = logger.createOfferings(third as JSONObject, productsById, store)
                    val all = offerings.all
                    // Having no offerings at all is reported as a configuration error, with the
                    // text chosen by whether the store is the test store, and the success callback
                    // is not called.
                    if (all.isEmpty()) {
                        val code = ErrorCode.ConfigurationError
                        val text = if (store == Store.TEST_STORE)
                            "There's a problem with your configuration. None of the products registered in the RevenueCat dashboard could be found.\nMore information: https://rev.cat/why-are-offerings-empty"
                        else
                            "There's a problem with your configuration. None of the products registered in the RevenueCat dashboard could be fetched from the Play Store.\nMore information: https://rev.cat/why-are-offerings-empty"
                        onError.invoke(PurchasesError(text, code))
                    } else {
                        // Otherwise a verbose count is logged and the success callback receives
                        // the offerings together with the requested ids and the missing set, which
                        // may be empty.
                        val level = LogLevel.VERBOSE
                        val handler = Logger.handler
                        if (LogLevelHolder.level <= level) {
                            handler.verbose(
                                "[Purchases] - " + level.name,
                                String.format("Offerings object created with %d offerings", all.size)
                            )
                        }
                        (fifth as DispatchLambda).invoke(ProductsResult(offerings, productIds, missingIds))
                    }
                } catch (exception: Exception) {
                    // Only JSON parsing failures and shutdown exceptions become an error callback;
                    // any other exception propagates to the caller unchanged.
                    if (exception !is JSONException && exception !is ShutdownException) {
                        throw exception
                    }
                    // RC_ERROR falls in the error group, so the exception is always logged at
                    // error level.
                    val intent = LogIntent.RC_ERROR
                    val message = ExceptionMessage(intent, exception, 1)
                    when (intent) {
                        LogIntent.DEBUG, LogIntent.PURCHASE, LogIntent.RC_SUCCESS, LogIntent.USER -> {
                            val level = LogLevel.DEBUG
                            val handler = Logger.handler
                            if (LogLevelHolder.level <= level) {
                                handler.debug(StringFormatting.appendName(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                            }
                        }
                        LogIntent.GOOGLE_ERROR, LogIntent.RC_ERROR, LogIntent.AMAZON_ERROR, LogIntent.GALAXY_ERROR ->
                            Logger.handler.error("[Purchases] - ERROR", message.invoke() as String, null)
                        LogIntent.GOOGLE_WARNING, LogIntent.WARNING, LogIntent.AMAZON_WARNING, LogIntent.GALAXY_WARNING -> {
                            val level = LogLevel.WARN
                            val handler = Logger.handler
                            if (LogLevelHolder.level <= level) {
                                handler.warn(StringFormatting.appendName(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                            }
                        }
                        LogIntent.INFO, LogIntent.RC_PURCHASE_SUCCESS -> {
                            val level = LogLevel.INFO
                            val handler = Logger.handler
                            if (LogLevelHolder.level <= level) {
                                handler.info(StringFormatting.appendName(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                            }
                        }
                        else -> {}
                    }
                    val code = ErrorCode.UnexpectedBackendResponseError
                    val localizedMessage = exception.localizedMessage
                    // The exception's localized message becomes the error text under
                    // UnexpectedBackendResponseError; it can be null when the exception carries no
                    // message.
                    onError.invoke(PurchasesError(localizedMessage, code))
                }
                Unit
            }
            6 -> {
                val scope = argument as ConstrainScope
                val topAnchor = scope.topAnchor
                val startAnchor = scope.startAnchor
                val parent = scope.parent
                val style = (first as TabState).titleStyle.value as TitleStyle
                // Title pins the start to the optional slot, or to the parent start when there is
                // none, and the top to the parent top; TitleAndDescription spans from the start of
                // one row to the end of another; any other style adds no links but still sets the
                // width.
                when (style) {
                    TitleStyle.Title -> {
                        val slot = second as TabSlot?
                        ConstraintAnchor.linkVertical(startAnchor, if (slot == null) parent.start else slot, 0.0f, 6)
                        ConstraintAnchor.linkHorizontal(topAnchor, parent.top, 0.0f, 6)
                    }
                    TitleStyle.TitleAndDescription -> {
                        ConstraintAnchor.linkVertical(startAnchor, (third as TabRow).start, 0.0f, 6)
                        ConstraintAnchor.linkVertical(scope.endAnchor, (fourth as TabRow).end, 0.0f, 6)
                        ConstraintAnchor.linkHorizontal(topAnchor, parent.top, 0.0f, 6)
                    }
                    else -> {}
                }
                // A non-null Dp in the state gives a fixed width of that value; null makes the
                // width wrap its content.
                val width = (fifth as State).value as Dp?
                val dimension: Dimension
                if (width != null) {
                    val value = width.value
                    val dp = Dp(value)
                    dimension = Dimension(dp, null)
                } else {
                    dimension = Dimension(null, "wrap")
                }
                // The width is written through the scope's width property delegate, keyed by the
                // first entry of ConstrainScope.properties.
                scope.widthProperty.setValue(ConstrainScope.properties[0], dimension)
                Unit
            }
            else -> {
                // Reached for kind 7 and for any kind not matched above; a snapshot of the event's
                // customer info is appended to the shared queue before the captured values are
                // handed on, so that call already sees the new entry.
                val event = argument as CustomerInfoEvent
                val queue = first as ConcurrentLinkedQueue<Any?>
                val customerInfo = event.customerInfo
                queue.add(CustomerInfoSnapshot(customerInfo))
                x1_2.b(second as x1_2, third as ArrayList<*>, queue, fourth as Function1<*, *>, fifth as Function1<*, *>)
                Unit
            }
        }
    }
}
