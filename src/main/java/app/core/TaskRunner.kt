/*
 * Runs one of seven deferred tasks chosen by kind, reading inputs from the receiver, first, second
 * and third slots cast to the types that kind expects. Kind 0 updates a ViewStateHolder's layout,
 * 1 reacts to a StateSnapshot, 2 switches the registry's user id under its lock, 3 tracks and
 * applies a paywall package selection, 4 retargets an animation, 5 prepares a reused MediaPlayer,
 * and any other kind reports a stored error or refreshes purchase history. Every kind except 1,
 * which returns true, returns Unit.
 */
package app.core

import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import androidx.compose.ui.unit.LayoutDirection
import app.animation.ConfigSource
import app.animation.PurchasesConfig
import app.animation.TargetAnimation
import app.callbacks.CompletionCallback
import app.field.ArtifactState
import app.focus.FocusCommand
import app.focus.FocusController
import app.history.FetchContext
import app.ime.StateSnapshot
import callbacks.LifecycleListener
import app.listeners.CompletionListener
import app.logging.LogMessageBuilder
import app.measure.Measurement
import app.notify.PurchasesListener
import app.paywall.PaywallSheet
import app.paywall.PaywallViewModel
import app.paywall.events.PaywallEvents
import app.template.PackageState
import app.paywall.state.TemplateHolder
import app.purchases.LogConfig
import app.purchases.LogIntent
import app.purchases.PurchasesCommon
import app.registry.PurchasesRegistry
import app.sdk.LogLevel
import app.sdk.PurchasesError
import app.sdk.Session
import app.signal.CompletionSignalImpl
import app.video.PlayerListener
import app.video.PreparedListener
import app.video.VideoPlayer
import app.video.VideoSizeListener
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Lambda

/**
 * The four slots carry no types; a caller must fill them in the order the chosen kind casts them,
 * or invoke throws at the first mismatching cast.
 */
class TaskRunner(
    val receiver: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // Passes the callback, ViewConfig and LayoutDirection straight to updateLayout; the
            // receiver must be the ViewStateHolder.
            0 -> {
                (receiver as ViewStateHolder).updateLayout(
                    first as () -> Unit,
                    second as ViewConfig,
                    third as LayoutDirection,
                )
                Unit
            }
            1 -> {
                // When the ArtifactState is not active, the focus controller is sent
                // FocusCommand(1, 3) before the snapshot's action is checked.
                if (!(receiver as ArtifactState).isActive()) {
                    val focusController = first as FocusController
                    focusController.dispatch(FocusCommand(1, 3))
                }
                val action = (second as StateSnapshot).action
                // Actions 7 and 8 leave any pending signal untouched; every other action completes
                // it with Unit, and a null pendingSignal means there is nothing to complete.
                if (action != 7 && action != 8) {
                    val signal = (third as Measurement).pendingSignal()
                    if (signal != null) {
                        (signal as CompletionSignalImpl).complete(Unit)
                    }
                }
                true
            }
            2 -> {
                val registry = receiver as PurchasesRegistry
                val userId = second as String
                val oldUserId = third as String
                // Logging, updateUserId, cache invalidation and the change notification all run
                // holding the registry's monitor, so other code synchronized on the registry never
                // sees the new id without the matching invalidation.
                synchronized(registry) {
                    val intent = LogIntent.USER
                    val messageBuilder = LogMessageBuilder(intent, oldUserId, userId, 1)
                    when (intent) {
                        LogIntent.DEBUG -> {
                            val level = LogLevel.DEBUG
                            val handler = PurchasesCommon.logHandler
                            if (LogConfig.level <= level) {
                                handler.debug("[Purchases] - " + level.name, messageBuilder.invoke() as String)
                            }
                        }
                        LogIntent.GOOGLE_ERROR ->
                            PurchasesCommon.logHandler.error("[Purchases] - ERROR", messageBuilder.invoke() as String, null)
                        LogIntent.GOOGLE_WARNING -> {
                            val level = LogLevel.WARN
                            val handler = PurchasesCommon.logHandler
                            if (LogConfig.level <= level) {
                                handler.warn("[Purchases] - " + level.name, messageBuilder.invoke() as String)
                            }
                        }
                        LogIntent.INFO -> {
                            val level = LogLevel.INFO
                            val handler = PurchasesCommon.logHandler
                            if (LogConfig.level <= level) {
                                handler.info("[Purchases] - " + level.name, messageBuilder.invoke() as String)
                            }
                        }
                        LogIntent.PURCHASE -> {
                            val level = LogLevel.DEBUG
                            val handler = PurchasesCommon.logHandler
                            if (LogConfig.level <= level) {
                                handler.debug("[Purchases] - " + level.name, messageBuilder.invoke() as String)
                            }
                        }
                        LogIntent.RC_ERROR ->
                            PurchasesCommon.logHandler.error("[Purchases] - ERROR", messageBuilder.invoke() as String, null)
                        LogIntent.RC_PURCHASE_SUCCESS -> {
                            val level = LogLevel.INFO
                            val handler = PurchasesCommon.logHandler
                            if (LogConfig.level <= level) {
                                handler.info("[Purchases] - " + level.name, messageBuilder.invoke() as String)
                            }
                        }
                        LogIntent.RC_SUCCESS -> {
                            val level = LogLevel.DEBUG
                            val handler = PurchasesCommon.logHandler
                            if (LogConfig.level <= level) {
                                handler.debug("[Purchases] - " + level.name, messageBuilder.invoke() as String)
                            }
                        }
                        // The branch taken, since intent is LogIntent.USER: the entry is written
                        // at DEBUG only when LogConfig.level is at or below DEBUG, and only then
                        // is the message string built.
                        LogIntent.USER -> {
                            val level = LogLevel.DEBUG
                            val handler = PurchasesCommon.logHandler
                            if (LogConfig.level <= level) {
                                handler.debug("[Purchases] - " + level.name, messageBuilder.invoke() as String)
                            }
                        }
                        LogIntent.WARNING -> {
                            val level = LogLevel.WARN
                            val handler = PurchasesCommon.logHandler
                            if (LogConfig.level <= level) {
                                handler.warn("[Purchases] - " + level.name, messageBuilder.invoke() as String)
                            }
                        }
                        LogIntent.AMAZON_WARNING -> {
                            val level = LogLevel.WARN
                            val handler = PurchasesCommon.logHandler
                            if (LogConfig.level <= level) {
                                handler.warn("[Purchases] - " + level.name, messageBuilder.invoke() as String)
                            }
                        }
                        LogIntent.AMAZON_ERROR ->
                            PurchasesCommon.logHandler.error("[Purchases] - ERROR", messageBuilder.invoke() as String, null)
                        LogIntent.GALAXY_WARNING -> {
                            val level = LogLevel.WARN
                            val handler = PurchasesCommon.logHandler
                            if (LogConfig.level <= level) {
                                handler.warn("[Purchases] - " + level.name, messageBuilder.invoke() as String)
                            }
                        }
                        LogIntent.GALAXY_ERROR ->
                            PurchasesCommon.logHandler.error("[Purchases] - ERROR", messageBuilder.invoke() as String, null)
                        else -> {}
                    }
                    // The id is stored, its cache entry invalidated and observers notified in that
                    // order, so notified listeners see the updated id.
                    registry.updateUserId(userId)
                    registry.userCache.invalidate(userId)
                    registry.updates.notifyChanged()
                }
                // The completion callback goes to PurchasesCommon.deliver only after the
                // synchronized block exits, so it runs without the registry lock held.
                val callback = first as CompletionCallback
                PurchasesCommon.deliver(callback, Unit)
                Unit
            }
            3 -> {
                val viewModel = receiver as PaywallViewModel
                val sheet = first as PaywallSheet
                val packageState = second as PackageState
                // Tracking happens before select, so PaywallEvents.track gets the TemplateHolder
                // selection as read at that moment, alongside the newly chosen packageState.
                PaywallEvents.track(viewModel, sheet, packageState, (third as TemplateHolder).selection)
                viewModel.select(packageState)
                Unit
            }
            4 -> {
                val target = second as Number
                val initial = receiver as Number
                val state = first as PurchasesConfig
                // Comparison uses equals, so Int 1 and Double 1.0 differ. Example: stored 0 to 1
                // and a call with 0 to 1 changes nothing; a call with 0 to 2 stores both values,
                // builds a new TargetAnimation, flags refresh, clears isFinished and sets
                // startOnNextFrame.
                if (initial != state.initialValue || target != state.targetValue) {
                    val spec = third as ConfigSource
                    state.initialValue = initial
                    state.targetValue = target
                    state.animation = TargetAnimation(spec, state.converter, initial, target, null)
                    state.transition.refreshNeeded.value = true
                    state.isFinished = false
                    state.startOnNextFrame = true
                }
                Unit
            }
            5 -> {
                val player = receiver as VideoPlayer
                player.setupIfNeeded(null)
                // After setupIfNeeded, the MediaPlayer in preparedIsland is reused across calls
                // and created through mediaPlayerFactory only when none is stored yet.
                var mediaPlayer = player.preparedIsland
                if (mediaPlayer == null) {
                    mediaPlayer = player.mediaPlayerFactory.invoke() as MediaPlayer
                    player.preparedIsland = mediaPlayer
                    val state = player.isVideoSizeKnown
                    // If reading audioSessionId throws, the session id recorded in
                    // isVideoSizeKnown stays 0.
                    var sessionId = 0
                    try {
                        sessionId = mediaPlayer.audioSessionId
                    } catch (e: Exception) {
                        // keep the default session id
                    }
                    player.isVideoSizeKnown = state.copy(audioSessionId = sessionId)
                    // An existing surface is attached right away; a failure is logged and
                    // preparation still continues below.
                    val surface = player.surface
                    if (surface != null) {
                        try {
                            mediaPlayer.setSurface(surface)
                        } catch (e: Exception) {
                            Log.e("[Purchases]", "TextureVideoView: Could not attach media surface: ${e.message}", e)
                        }
                    }
                }
                // Clears the prepared and started flags and resets the size to 0 by 0, so values
                // from the previous source are not reported while preparation is pending.
                player.isVideoSizeKnown = player.isVideoSizeKnown.copy(
                    isPrepared = false,
                    videoWidth = 0,
                    videoHeight = 0,
                    isStarted = false,
                )
                player.hasPendingEditorFrame()
                val uri = first as Uri
                val onPrepared = second as PlayerListener
                val onVideoSizeChanged = third as PlayerListener
                try {
                    // reset() returns the reused MediaPlayer to its idle state, which Android
                    // requires before setDataSource can be called again.
                    mediaPlayer.reset()
                    val surface = player.surface
                    if (surface != null) {
                        mediaPlayer.setSurface(surface)
                    } else {
                        Log.w("[Purchases]", "TextureVideoView: Preparing media player without a surface." +
                            "Audio may play before video is attached.")
                    }
                    mediaPlayer.isLooping = player.isLooped
                    if (player.hasAvailableUpdates) {
                        mediaPlayer.setVolume(0f, 0f)
                    }
                    // Listeners are installed before setDataSource and prepareAsync, so they exist
                    // by the time preparation can report through them.
                    mediaPlayer.setOnPreparedListener(PreparedListener(player, onPrepared))
                    mediaPlayer.setOnVideoSizeChangedListener(VideoSizeListener(player, onVideoSizeChanged))
                    mediaPlayer.setOnCompletionListener(CompletionListener(player, 1))
                    // player.videoUri goes in as the first setDataSource argument with the slot's
                    // Uri as the source; prepareAsync returns at once and completion arrives
                    // through the prepared listener.
                    mediaPlayer.setDataSource(player.videoUri, uri)
                    mediaPlayer.prepareAsync()
                } catch (e2: Exception) {
                    Log.e("[Purchases]", "TextureVideoView: Could not prepare media player: ${e2.message}", e2)
                }
                Unit
            }
            else -> {
                val result = Unit
                // A stored PurchasesError wins: it goes to the LifecycleListener's onError and the
                // history refresh is skipped.
                val error = (receiver as AtomicReference<PurchasesError?>).get()
                // delivered is Unit only when an error was reported and null otherwise, so the
                // check below runs the refresh exactly when the reference held no error.
                val delivered: Unit? = if (error != null) {
                    (first as LifecycleListener).onError(error)
                    result
                } else {
                    null
                }
                if (delivered == null) {
                    val session = second as Session
                    val listener = third as PurchasesListener
                    val historyStore = session.historyStore
                    // The refresh uses isBackground from session.resolveLocale.current(), the
                    // current user id and a Read context, and the listener is notified with true
                    // afterwards.
                    val isBackground = session.resolveLocale.current().isBackground
                    val userId = session.currentUserId()
                    historyStore.refresh(isBackground, userId, FetchContext.Read, false)
                    session.notifyListener(listener, true)
                }
                result
            }
        }
    }

}
