/*
 * Runs one of many unrelated suspend blocks inside a single function object, chosen by the integer
 * kind fixed at construction. Each constructor packs its inputs into four untyped slots plus one
 * int, and invoke casts those slots back to the types its branch expects, so a kind only works
 * with the slot layout its constructor produced. The branches cover mutex-guarded blocks,
 * lifecycle-bound launching, replacing a running session, feeding a MutableStateFlow from an
 * upstream flow, applying a remote config response, several animations, scroll capture, image
 * loading and dispatching paywall actions. No state is kept between calls beyond the objects
 * passed in, and kind 7 builds a kind 6 instance of this same class to handle each sharing
 * command.
 */
package androidx.lifecycle

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import android.view.ScrollCaptureSession
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.unit.IntRect
import animation.ScalePredicate
import blocks.LaunchBlock
import blocks.ScopedBlock
import checkout.CheckoutFlow
import common.ErrorLogger
import common.JsonFormats
import components.BackAction
import components.CloseAction
import components.CustomerCenterDestination
import components.ExternalAction
import components.NavigateAction
import components.PaywallAction
import components.PurchaseAction
import components.RestoreAction
import components.TweenSettings
import components.UrlDestination
import components.WebCheckoutAction
import config.ConfigOrigin
import config.ConfigRequest
import config.RemoteConfig
import config.RemoteConfigManager
import events.DismissEvent
import flowops.DiscardingCollector
import flowops.LatestTransformFlow
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import links.LinkOpener
import network.BodyDecodingException
import network.HttpResult
import offerings.OfferingEntry
import offerings.QuerySettings
import paywalls.PageSelection
import paywalls.PaywallController
import paywalls.PaywallState
import pending.FrameUpdate
import purchasing.PurchaseRequest
import scopes.QueryRunner
import scopes.ScopeLambda
import scrollcapture.ScrollCaptureController
import scrolling.ViewportNode
import sessions.SessionHolder
import sharing.CommandFilter
import sharing.CommandTransform
import sharing.LatestAction
import sharing.SharingDefaults
import sharing.SubscriberPredicate
import tasks.ImageTask

/**
 * Several suspend blocks sharing one class; [kind] selects the block that [invoke] runs.
 */
class CoroutineLambda private constructor(
    val kind: Int,
    val argument4: Any?,
    val argument3: Any?,
    val argument1: Any?,
    val argument2: Any?,
    val intArgument: Int,
) : suspend (Any?) -> Any? {

    /**
     * Builds kind 1: the lifecycle goes to argument1, the target state to argument2 and the block
     * to argument3. The completion parameter is accepted but never stored, and the same holds for
     * every other constructor.
     */
    constructor(lifecycle: Lifecycle, state: Lifecycle.State, block: LaunchBlock, completion: Continuation<*>?) :
        this(1, null, block, lifecycle, state, 0)

    /**
     * Leaves argument4 null, so it suits kinds that never read argument4, such as kind 6, which
     * kind 7 builds this way from its upstream flow, state flow and initial value.
     */
    constructor(argument3: Any?, argument1: Any?, argument2: Any?, completion: Continuation<*>?, kind: Int) :
        this(kind, null, argument3, argument1, argument2, 0)

    /**
     * Fills all four slots with a caller-chosen kind; used where a branch reads argument4, for
     * example the page selection of kind 3 or the checkout flow of kind 5.
     */
    constructor(
        argument4: Any?,
        argument3: Any?,
        argument1: Any?,
        argument2: Any?,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, argument4, argument3, argument1, argument2, 0)

    /**
     * Builds kind 0 with the block in argument1 and the mutex in argument2.
     */
    constructor(mutex: Mutex, block: LaunchBlock, completion: Continuation<*>?) :
        this(0, null, null, block, mutex, 0)

    /**
     * Builds kind 11 and is the only constructor that stores a caller value in intArgument; there
     * it holds the request generation that is compared with the manager before the config is
     * applied.
     */
    constructor(
        response: HttpResult,
        manager: RemoteConfigManager,
        generation: Int,
        origin: ConfigOrigin,
        date: Date,
        completion: Continuation<*>?,
    ) : this(11, response, manager, origin, date, generation)

    /**
     * Builds kind 2: transform in argument3, the shared AtomicReference in argument1 and the
     * session block in argument2.
     */
    constructor(
        transform: (CoroutineScope) -> Any?,
        reference: AtomicReference<Any?>,
        block: suspend (Any?) -> Any?,
        completion: Continuation<*>?,
    ) : this(2, null, transform, reference, block, 0)

    /**
     * Builds kind 14 with the state in argument1 and the transition in argument2; the other slots
     * stay null.
     */
    constructor(state: MutableState<*>, transition: InfiniteTransition, completion: Continuation<*>?) :
        this(14, null, null, state, transition, 0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? {
        // A slot that does not hold the type a branch expects fails with ClassCastException at the
        // cast.
        return when (kind) {
            0 -> {
                val mutex = argument2 as Mutex
                val block = argument1 as LaunchBlock
                // lock() suspends until the mutex is free, so runs of kind 0 that share one mutex
                // execute one at a time; the finally releases it even when the block throws or is
                // cancelled.
                mutex.lock()
                try {
                    // coroutineScope returns only after every child the wrapped block starts has
                    // completed, so the mutex is held until all of that work is done.
                    coroutineScope(BlockWrapper(block, null, 1))
                } finally {
                    mutex.unlock()
                }
                Unit
            }
            1 -> {
                val scope = p1 as CoroutineScope
                // Main.immediate runs the lifecycle work on the main thread and skips a redispatch
                // when the caller is already there.
                withContext(
                    Dispatchers.Main.immediate,
                    LifecycleLambda(argument1 as Lifecycle, argument2 as Lifecycle.State, scope, argument3 as LaunchBlock, null, 0),
                )
                Unit
            }
            2 -> {
                val reference = argument1 as AtomicReference<Any?>
                val scope = p1 as CoroutineScope
                // The transform is run once with the caller's scope, and its result is paired with
                // this coroutine's job so that a later session can cancel this one.
                val holder = SessionHolder(scope.coroutineContext.job, (argument3 as (CoroutineScope) -> Any?).invoke(scope))
                // The previous session is cancelled and awaited before this one runs.
                val previous = reference.getAndSet(holder) as SessionHolder?
                if (previous != null) {
                    // Cancelling and then joining makes the previous session finish, including its
                    // finally blocks, before this session's block starts, so two blocks sharing
                    // the reference do not run at once.
                    val job = previous.job
                    job.cancel(null)
                    job.join()
                }
                try {
                    (argument2 as suspend (Any?) -> Any?).invoke(holder.value)
                } finally {
                    // The slot is cleared only while it still holds this holder; if a newer
                    // session has already replaced it, compareAndSet fails, get() returns the
                    // other holder and the loop ends, leaving the newer session in place.
                    while (!reference.compareAndSet(holder, null) && reference.get() === holder) {
                    }
                }
            }
            3 -> {
                // With no selection nothing animates and the callback is not invoked.
                val selection = argument4 as PageSelection?
                if (selection == null) {
                    return Unit
                }
                // The callback receives the selected index only after the animation to 1.0
                // completes; if the coroutine is cancelled mid-animation the callback never runs.
                val settings = argument1 as TweenSettings
                (argument3 as Animatable<Float, AnimationVector1D>).animateTo(
                    1.0f,
                    tween(durationMillis = settings.durationMillis, easing = settings.easing),
                )
                (argument2 as State<(Int) -> Unit>).value.invoke(selection.index)
                Unit
            }
            4 -> {
                val state = argument1 as PaywallState
                val processing = argument2 as MutableState<Boolean>
                // Whatever the action does, including throwing or being cancelled, both processing
                // flags are reset in the finally.
                try {
                    (argument4 as suspend (Any?) -> Any?).invoke(argument3)
                } finally {
                    processing.value = false
                    state.update(isProcessing = false)
                }
                Unit
            }
            5 -> {
                val request = argument2 as PurchaseRequest
                val checkout = argument4 as CheckoutFlow
                val entry = argument1 as OfferingEntry?
                val item = entry?.storeItem
                val target = request.target
                // Checkout is tried only when the entry has a store item and the request has a
                // target; for example a null entry gives a null item, so handled is false and the
                // fallback runs with that null entry.
                val handled = if (item != null && target != null) {
                    checkout.tryCheckout(item, target, request, entry)
                } else {
                    false
                }
                if (!handled) {
                    checkout.fallback(request, argument3 as Context, argument1 as OfferingEntry?)
                }
                Unit
            }
            6 -> {
                val shared = argument1 as MutableStateFlow<Any?>
                // START collects the upstream flow into the state flow, STOP leaves the last value
                // in place, and a reset restores the initial value or throws when there is none to
                // restore.
                when (p1 as SharingCommand) {
                    SharingCommand.START -> (argument3 as Flow<Any?>).collect(shared)
                    SharingCommand.STOP -> {
                    }
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        val initialValue = argument2
                        if (initialValue === SharingDefaults.NO_INITIAL_VALUE) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        shared.value = initialValue
                    }
                }
                Unit
            }
            7 -> {
                val upstream = argument3 as Flow<Any?>
                val shared = argument1 as MutableStateFlow<Any?>
                val started = argument4 as SharingStarted
                // Eagerly starts collecting at once, and the collection lasts as long as the
                // coroutine.
                if (started === SharingStarted.Eagerly) {
                    upstream.collect(shared)
                    return Unit
                }
                // Lazily suspends until the subscription count first satisfies the predicate, then
                // collects for as long as the coroutine runs, never stopping.
                if (started === SharingStarted.Lazily) {
                    shared.subscriptionCount.first(SubscriberPredicate(2, null))
                    upstream.collect(shared)
                    return Unit
                }
                val subscriptionCount = shared.subscriptionCount
                // For any other strategy, commands are computed from the stream of subscription
                // counts, keeping only the latest transform while its work is in progress.
                val commands = LatestTransformFlow(
                    CommandTransform(started, null),
                    subscriptionCount,
                    EmptyCoroutineContext,
                    -2,
                    BufferOverflow.SUSPEND,
                )
                // Leading commands accepted by the filter are dropped, and repeats are removed, so
                // an identical command in a row does not restart the upstream.
                val distinctCommands = commands.dropWhile(CommandFilter(2, null, 0))
                    .distinctUntilChanged()
                    .distinctUntilChanged()
                // Each new command cancels the work started for the previous one.
                LatestTransformFlow(
                    LatestAction(CoroutineLambda(upstream, shared, argument2, null, 6), null),
                    distinctCommands,
                    EmptyCoroutineContext,
                    -2,
                    BufferOverflow.SUSPEND,
                ).buffer(0).collect(DiscardingCollector)
                Unit
            }
            // Kind 8 returns whatever the scoped block returns, after all children it starts have
            // completed.
            8 -> coroutineScope(ScopedBlock(p1, argument3, argument1, argument2, null, 8))
            9 -> {
                // The Android Rect is converted to an IntRect for the capture, and the rect the
                // capture returns is converted back before it reaches the consumer.
                val area = argument1 as Rect
                val result = (argument4 as ScrollCaptureController).captureImage(
                    argument3 as ScrollCaptureSession,
                    IntRect(area.left, area.top, area.right, area.bottom),
                )
                (argument2 as Consumer<Rect>).accept(result.toAndroidRect())
                Unit
            }
            10 -> {
                val bitmapState = argument3 as MutableState<Bitmap?>
                val itemsState = argument1 as MutableState<List<*>>
                // The first task runs on Dispatchers.Default and receives the current bitmap,
                // which may be null; its list is published before any fallback bitmap is loaded.
                val items = withContext(Dispatchers.Default, ImageTask(bitmapState.value, null, 10)) as List<*>
                itemsState.value = items
                // Loads a fallback bitmap when none is set yet.
                if (bitmapState.value == null) {
                    // The loaded bitmap may itself be null; it is stored either way, so a later
                    // run tries the fallback again.
                    val bitmap = withContext(Dispatchers.Default, ImageTask(argument2 as Context, null, 9)) as Bitmap?
                    bitmapState.value = bitmap
                }
                Unit
            }
            11 -> {
                val manager = argument3 as RemoteConfigManager
                try {
                    try {
                        val response = argument4 as HttpResult
                        // Only serialization and body-decoding failures are logged and swallowed,
                        // leaving the old config in use; any other exception propagates, but the
                        // finally still runs.
                        val config = JsonFormats.json.parse(response.body.decodeToString(), RemoteConfig.serializer())
                        // Holding the manager's lock makes the generation check and the apply one
                        // step relative to other code using that lock. For example, a response for
                        // generation 3 arriving after generation 4 was issued is parsed but
                        // dropped.
                        synchronized(manager.lock) {
                            // Only the newest request may replace the configuration.
                            if (manager.generation.get() == intArgument) {
                                manager.applyConfig(argument1 as ConfigOrigin, config, response, argument2 as Date)
                            }
                        }
                    } catch (e: SerializationException) {
                        ErrorLogger.instance.log(
                            "[Purchases] - ERROR",
                            "Failed to parse remote config response. Keeping the cached configuration.",
                            e,
                        )
                    } catch (e: BodyDecodingException) {
                        ErrorLogger.instance.log(
                            "[Purchases] - ERROR",
                            "Failed to decode remote config response. Keeping the cached configuration.",
                            e,
                        )
                    }
                } finally {
                    // finish is called with this request's generation on success, on a logged
                    // parse failure and on any other exception.
                    manager.finish(intArgument)
                }
                Unit
            }
            12 -> {
                // A non-null fetch result is handed to the callback, and the callback's return
                // value becomes the result of invoke; a null result skips the callback and returns
                // null.
                val result = (argument4 as RemoteConfigManager).fetchConfig(argument3 as ConfigRequest, argument1 as Collection<*>)
                if (result != null) {
                    (argument2 as (Any?) -> Any?).invoke(result)
                } else {
                    null
                }
            }
            13 -> {
                val animatable = argument3 as Animatable<Any?, AnimationVector>
                // When the animatable already targets this value, neither the animation nor the
                // callback runs.
                if (argument4 == animatable.targetValue) {
                    return Unit
                }
                // The spec is read from the State at call time, and the optional callback gets the
                // value reached once animateTo returns.
                animatable.animateTo(argument4, (argument1 as State<AnimationSpec<Any?>>).value)
                (argument2 as State<((Any?) -> Unit)?>).value?.invoke(animatable.value)
                Unit
            }
            14 -> {
                val scope = p1 as CoroutineScope
                // The duration scale is shared with each frame update and starts at 1.0; the loop
                // has no exit, so only cancellation of the coroutine ends it.
                val durationScale = Ref.FloatRef()
                durationScale.element = 1.0f
                while (true) {
                    // A new frame update is created on each pass of the loop, so each iteration
                    // handles exactly one frame.
                    val onFrame = FrameUpdate(argument1, argument2, durationScale, scope, 12)
                    // When the context carries an infinite animation policy, the frame runs through it.
                    val policy = coroutineContext[InfiniteAnimationPolicy]
                    if (policy != null) {
                        policy.onInfiniteOperation { coroutineContext.monotonicFrameClock.withFrameNanos(onFrame) }
                    } else {
                        coroutineContext.monotonicFrameClock.withFrameNanos(onFrame)
                    }
                    // Animations are paused: wait until the duration scale changes.
                    if (durationScale.element == 0.0f) {
                        snapshotFlow(ScopeLambda(scope, 10)).first(ScalePredicate(2, null))
                    }
                }
                Unit
            }
            15 -> {
                val node = argument3 as ViewportNode
                val requests = node.requests
                val job = (p1 as CoroutineScope).coroutineContext.job
                // failure keeps the cancellation cause so pending requests are cancelled with it;
                // after a normal scroll the requests are resumed first, and an exception other
                // than cancellation leaves failure null.
                var failure: CancellationException? = null
                try {
                    try {
                        // isAnimating stays true only while scroll runs, and the finally resets it
                        // and isPending on every exit path.
                        node.isAnimating = true
                        node.scrollable.scroll(
                            MutatePriority.Default,
                            ScopedBlock(argument1, node, argument2, job, null, 10),
                        )
                        requests.resumeAll()
                    } catch (e: CancellationException) {
                        failure = e
                        throw e
                    }
                } finally {
                    node.isAnimating = false
                    requests.cancelAll(failure)
                    node.isPending = false
                }
                Unit
            }
            16 -> {
                // Without autoSubmit nothing happens; otherwise the current text is submitted
                // before the dismiss event is sent.
                if ((argument4 as QuerySettings).autoSubmit) {
                    (argument3 as QueryRunner).submit((argument1 as State<String>).value)
                    (argument2 as State<(Any?) -> Unit>).value.invoke(DismissEvent)
                }
                Unit
            }
            else -> {
                // Any kind not matched above lands here, and the argument passed to invoke must
                // then be a PaywallAction.
                val context = argument2 as Context
                val controller = argument3 as PaywallController
                when (val action = p1 as PaywallAction) {
                    is RestoreAction -> controller.restorePurchases()
                    is PurchaseAction -> {
                        // A purchase needs an Activity; when it is null only an error is logged
                        // and no purchase starts.
                        val activity = argument1 as Activity?
                        if (activity == null) {
                            Log.e("[Purchases]", "Activity is null, not initiating package purchase")
                        } else {
                            controller.purchasePackage(activity, action.packageToBuy, action.purchaseOptions)
                        }
                    }
                    is WebCheckoutAction -> {
                        // Without a URL only an error is logged, and neither checkout hook runs.
                        val url = controller.webCheckoutUrl(action)
                        if (url == null) {
                            Log.e("[Purchases]", "Web checkout URL cannot be found, not launching web checkout.")
                        } else {
                            // beforeWebCheckout always runs before the link is opened, while
                            // afterWebCheckout runs only when opening succeeded; auto-dismiss
                            // closes the paywall even when opening failed.
                            controller.beforeWebCheckout()
                            if (LinkOpener.open(context, url, action.openMethod)) {
                                controller.afterWebCheckout()
                            }
                            if (action.autoDismiss) {
                                Log.d("[Purchases]", "Auto-dismissing paywall after launching web checkout.")
                                controller.closePaywall(null)
                            }
                        }
                    }
                    is BackAction -> {
                        // Back closes the paywall only when goBack reports that there was nowhere
                        // to go back to.
                        if (!controller.goBack()) {
                            controller.closePaywall(null)
                        }
                    }
                    is CloseAction -> controller.closePaywall(null)
                    is NavigateAction -> controller.navigateTo(action.destination, action.options)
                    is ExternalAction -> {
                        // A customer center destination only logs a warning; a URL is tracked only
                        // when the opener reports success.
                        when (val destination = action.destination) {
                            is CustomerCenterDestination -> Log.w("[Purchases]", "Customer Center is not yet implemented on Android.")
                            is UrlDestination -> {
                                val url = destination.url
                                if (LinkOpener.open(context, url, destination.openMethod)) {
                                    controller.trackUrlOpened(url)
                                }
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
