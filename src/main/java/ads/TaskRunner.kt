/*
 * A single Runnable type carries many unrelated deferred jobs, and taskId picks which one run
 * performs. Each branch casts target to the one type that job needs, so the pair passed to the
 * constructor must match; a wrong pairing fails with ClassCastException when the task runs, not
 * when it is built. The jobs include lifecycle pause and stop, stream and connectivity timers,
 * queue draining, Compose hover, layout and semantics work, text-input command batching, paywall
 * storage clearing and emoji font loading. Some jobs queue further work: ids 24 and 25 build new
 * TaskRunner or IndexedTask instances onto executors.
 */
package ads

import activity.ActivityHost
import activity.RunnableSlot
import android.os.Trace
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import async.ResultSlot
import billing.DefaultServiceProvider
import billing.USListener
import capture.CaptureEvent
import capture.CaptureEventType
import capture.ContentCaptureTracker
import checks.Assertions
import com.amazon.device.iap.PurchasingService
import com.google.firebase.storage.w_2
import com.revenuecat.purchases.ui.revenuecatui.paywalls.PaywallAssetWarmerImpl
import common.IndexedTask
import common.StreamHolder
import compose.ComposeHostView
import compose.SemanticsTracker
import consumers.LayoutInfoConsumer
import controllers.KeyboardHolder
import emoji.MetadataStore
import emojiload.FontRequestLoader
import emojiutil.MetadataReader
import emojiutil.SectionNames
import engine.EngineHolder
import engine.EngineLoader
import entries.EntrySource
import executors.SequentialExecutor
import fonts.FontFiles
import foundation.ScheduledAction
import io.flutter.plugin.platform.s_2
import java.io.InputStream
import java.util.Locale
import java.util.concurrent.ScheduledFuture
import jobs.QueuedTask
import keyboard.SoftKeyboardController
import layout.PendingLayoutAction
import logformat.LogFormatter
import logging.StreamLog
import logsetup.LogHandlers
import logsetup.LogSettings
import material.StateRefresher
import org.apache.tika.parser.external.ExternalParser
import overlay.DetachableView
import paywalls.AssetWarmer
import paywalls.WebViewStorageCleaner
import purchaselog.LogLevel
import queue.TaskQueue
import remote.ConnectivityTracker
import remote.StreamBase
import remote.StreamState
import remote.StreamTask
import runtime.OutOfFrameAction
import scheduling.TimedTask
import tasks.ExecutorOwner
import textinput.InputCommandProcessor
import textinput.TextInputCommand
import typeface.TypefaceFactory
import windowinfo.LayoutInfo
import work.TaskExecutor
import workimpl.SerialTaskExecutor
import worker.TimerKind
import worker.WorkQueue

/**
 * Holds no state besides the constructor pair, so one instance can be posted and run more than
 * once, and each run repeats the same branch.
 */
class TaskRunner(val target: Any?, val taskId: Int) : Runnable {

    constructor(entry: Map.Entry<*, *>, source: EntrySource) : this(
        entry,
        17
    )

    /**
     * Any taskId outside 0 to 28 falls through to the font-loading branch at the end of the when,
     * so new ids must be added as explicit branches.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                (target as DeferredAction).invoke()
            }

            1 -> {
                (target as ProcessLifecycleOwner).run {
                    // Pause is sent only when no activity is resumed, and stop only when none is
                    // started and a pause was already sent. So a run with resumedCounter 0 and
                    // startedCounter 0 sends ON_PAUSE, then ON_STOP, in that order.
                    val lifecycle = registry
                    if (resumedCounter == 0) {
                        pauseSent = true
                        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    }
                    if (startedCounter == 0 && pauseSent) {
                        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                        stopSent = true
                    }
                }
            }

            2 -> {
                (target as LayoutInfoConsumer).accept(LayoutInfo(emptyList()))
            }

            3 -> {
                // The holder's stream must be a StreamBase subclass; its simple name and identity
                // hash only tag the log line.
                val stream = (target as StreamHolder).stream as StreamBase
                val simpleName = stream.javaClass.simpleName
                StreamLog.log(1, simpleName, "(%x) Stream is open", System.identityHashCode(stream))
                stream.state = StreamState.Open
                // Resetting the backoff once the stream is open means a later reconnect starts
                // again from the initial delay.
                stream.backoff.reset()
                // The null check keeps at most one health-check timer pending, so repeated open
                // notifications do not stack timers.
                if (stream.healthTimer == null) {
                    stream.healthTimer = stream.asyncQueue.enqueueAfterDelay(
                        TimerKind.HEALTH_CHECK_TIMEOUT,
                        StreamBase.HEALTH_CHECK_DELAY,
                        StreamTask(stream, 1)
                    )
                }
            }

            4 -> {
                (target as ConnectivityTracker).run {
                    // The timer reference is dropped first because this callback is that timer
                    // firing, and state 1 is asserted as the only state in which it may still
                    // fire.
                    timer = null
                    Assertions.verify(
                        "Timer should be canceled if we transitioned to a different state.",
                        state == 1
                    )
                    logMessage(
                        java.lang.String.format(
                            Locale.ENGLISH,
                            "Backend didn't respond within %d seconds\n",
                            Integer.valueOf(10)
                        )
                    )
                    // The timeout is reported as a fixed 10 seconds in the message before the
                    // tracker moves to state 3.
                    updateState(3)
                }
            }

            5 -> {
                registerPurchaseListener()
            }

            6 -> {
                (target as TaskQueue).run {
                    // The head task runs before it is removed, so it stays in pending while
                    // running. If it throws, it is left at the head. The blocker is re-checked
                    // after every task, so a task that sets a blocker stops the drain with the
                    // rest still queued.
                    while (pending.isNotEmpty() && blocker == null) {
                        (pending[0] as QueuedTask).runnable.run()
                        pending.removeAt(0)
                    }
                }
            }

            7 -> {
                (target as RunnableSlot).run {
                    // The slot is cleared only after the runnable returns, so a throwing runnable
                    // stays stored.
                    runnable?.run()
                    runnable = null
                }
            }

            8 -> {
                ActivityHost.flush(target as ActivityHost)
            }

            9 -> {
                val hostView = target as ComposeHostView
                hostView.hoverExitPending = false
                // The !! fails if no hover event was recorded, and the check below requires that
                // the recorded event is still the exit event that was deferred.
                val event = hostView.lastHoverEvent!!
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                hostView.sendMotionEvent(event)
            }

            10 -> {
                val action = target as OutOfFrameAction
                // try/finally keeps the trace begin and end calls paired even when the action
                // throws.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor")
                try {
                    action.invoke()
                } finally {
                    Trace.endSection()
                }
            }

            11 -> {
                val tracker = target as SemanticsTracker
                Trace.beginSection("measureAndLayout")
                try {
                    tracker.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    tracker.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // The flag is cleared only after layout and the semantics check both finish, so an
                // exception leaves it set.
                tracker.checkScheduled = false
            }

            12 -> {
                ((target as View).context.getSystemService("input_method") as InputMethodManager).showSoftInput(
                    (target as View), 0
                )
            }

            13 -> {
                (target as TimedTask).run {
                    (queue as WorkQueue).verifyIsCurrentThread()
                    // A null future means the timed task no longer counts as scheduled, so nothing
                    // runs. Otherwise it is marked done before its runnable is called.
                    if ((future as ScheduledFuture<*>?) != null) {
                        markDone()
                        (task as Runnable).run()
                    }
                }
            }

            14 -> {
                val task = target as w_2
                // a() is called in finally, so it runs whether k() returns or throws.
                try {
                    task.k()
                } finally {
                    task.a()
                }
            }

            15 -> {
                val tracker = target as ContentCaptureTracker
                // When capture is disabled the whole pass is skipped, and changeCheckScheduled
                // keeps its current value.
                val enabled = tracker.isEnabled()
                val view = tracker.view
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        view.measureAndLayout(true)
                        val previousIds = tracker.previousIds
                        val elements = previousIds.elements
                        val metadata = previousIds.metadata
                        // The metadata array packs 8 one-byte slot tags per Long; lastIndex is the
                        // index of the last group scanned.
                        val lastIndex = metadata.size - 2
                        // Walk every occupied slot of the previous id set and report ids that disappeared.
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // The mask has the high bit of every byte set, so the test is true
                                // unless every one of the 8 bytes has its high bit set and its low
                                // bit clear. Groups where that holds for all bytes are skipped
                                // whole.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // For i below lastIndex, (i - lastIndex).inv() is non-negative
                                    // and ushr 31 gives 0, so count is 8. At i == lastIndex the
                                    // value is -1 and the shift gives 1, so only 7 slots are read.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // Only tags below 128, with the high bit clear, mark slots
                                        // whose element is read; each pass shifts the next byte's
                                        // tag into the low 8 bits.
                                        if ((slot and 0xffL) < 128L) {
                                            // Slot j of group i maps to element index i*8 + j; for
                                            // example, group 2, slot 3 reads elements[19].
                                            val id = elements[(i shl 3) + j]
                                            if (!tracker.currentNodes().contains(id)) {
                                                tracker.pendingEvents.add(
                                                    CaptureEvent(id, tracker.timestamp, CaptureEventType.VIEW_DISAPPEAR, null)
                                                )
                                                // Each missing id adds one VIEW_DISAPPEAR event and
                                                // signals the channel once.
                                                tracker.eventsChannel.signal(Unit)
                                            }
                                        }
                                        slot = slot shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            // Appear events are computed against the previous root before the
                            // changes are reported and the buffer is updated.
                            tracker.sendAppearEvents(view.semanticsOwner.rootNode(), tracker.previousRoot)
                        } finally {
                            Trace.endSection()
                        }
                        tracker.reportChanges(tracker.currentNodes())
                        tracker.updateBuffer()
                        tracker.changeCheckScheduled = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }

            16 -> {
                val nativeView = (target as DetachableView).view
                val parent = nativeView.parent
                // Only a ViewGroup parent can remove a child. A view with no parent, or a parent
                // of another kind, is left as it is.
                if (parent is ViewGroup) {
                    parent.removeView(nativeView)
                }
            }

            17 -> {
                (target as Map.Entry<*, *>).key!!
                throw ClassCastException()
            }

            18 -> {
                (target as ResultSlot)
                    .complete(null)
            }

            19 -> {
                (target as s_2)
                    .e(false)
            }

            20 -> {
                (target as PendingLayoutAction).invoke()
            }

            21 -> {
                StateRefresher.refresh(target as StateRefresher)
            }

            22 -> {
                (target as ScheduledAction)
                    .invoke()
            }

            23 -> {
                val cleaner = target as WebViewStorageCleaner
                val value = cleaner.assetWarmer.value as AssetWarmer?
                if (value != null) {
                    val level = LogLevel.DEBUG
                    val handler = LogHandlers.current
                    // The debug line is built only when the configured level is at or below DEBUG.
                    if (LogSettings.level.compareTo(level) <= 0) {
                        LogFormatter.log(
                            level, StringBuilder("[Purchases] - "), handler,
                            "Clearing Paywalls V2 web_view storage for the outgoing user."
                        )
                    }
                    // runCatching captures any failure from clearing the web view data, so the
                    // error is logged below and never reaches the caller.
                    val result = runCatching {
                        val application = cleaner.application
                        (value as PaywallAssetWarmerImpl).clearWebViewData(application)
                    }
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        LogHandlers.current.error(
                            "[Purchases] - ERROR",
                            "Paywalls V2 web_view storage could not be cleared.",
                            error
                        )
                    }
                }
            }

            24 -> {
                val owner = target as ExecutorOwner
                val executor = owner.executor as TaskExecutor
                // The work is not run here: the owner is wrapped with code 27 and handed to the
                // serial executor.
                val task = IndexedTask(owner, 27)
                (executor as SerialTaskExecutor).enqueue(task)
            }

            25 -> {
                val serial = target as SequentialExecutor
                val executor = serial.executor
                val queue = serial.queue
                val running = serial.running
                // The compare-and-set lets only one run drain at a time; a run that loses it
                // returns at once without polling.
                if (running.compareAndSet(false, true)) {
                    try {
                        // Each run takes at most one item. For three queued items the finally
                        // block reposts this task twice, which gives three separate executions.
                        val runnable = queue.poll() as Runnable?
                        runnable?.run()
                    } finally {
                        running.set(false)
                        // The running flag is cleared before the queue is checked, so an item
                        // added meanwhile is either picked up by this repost or by the run that
                        // added it.
                        if (!queue.isEmpty()) {
                            executor.execute(TaskRunner(serial, 25))
                        }
                    }
                }
            }

            26 -> {
                ExternalParser.a(target as InputStream)
            }

            27 -> {
                ((target as EngineHolder).loader as EngineLoader).nativeBridge.prefetchDefaultFontManager()
            }

            28 -> {
                val processor = target as InputCommandProcessor
                val inputMethod = processor.inputMethod
                processor.frameCallback = null
                val commands = processor.commands
                val view = processor.view
                // If focus sits in another text editor, this view's pending commands are dropped
                // without touching the keyboard or the input connection.
                if (!view.isFocused) {
                    val focused = view.rootView.findFocus()
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        commands.clear()
                        return
                    }
                }
                val content = commands.content
                val size = commands.size
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                for (i in 0 until size) {
                    val command = content[i] as TextInputCommand
                    // Ordinal 0 sets both flags true and ordinal 1 sets both false, so the last
                    // start or stop in the batch wins.
                    when (command.ordinal) {
                        0 -> {
                            startInput = true
                            showKeyboard = startInput
                        }

                        1 -> {
                            startInput = false
                            showKeyboard = startInput
                        }

                        2, 3 -> {
                            // Keyboard visibility is only applied when input is not being stopped.
                            if (startInput != false) {
                                // Within the batch the last show or hide wins. For the sequence of
                                // ordinal 0, then ShowKeyboard, then the other keyboard command,
                                // startInput is true and showKeyboard ends false.
                                showKeyboard = command == TextInputCommand.ShowKeyboard
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // The buffer is cleared before anything is applied, so commands queued while
                // applying go into the next batch.
                commands.clear()
                // When starting, the input connection is restarted before the keyboard is shown.
                // When stopping, the keyboard is hidden first and the connection restarted after,
                // which is why the two restart calls sit on opposite sides.
                if (startInput == true) {
                    ((inputMethod.managerLazy as Lazy<*>).value as InputMethodManager)
                        .restartInput(inputMethod.view as View)
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((inputMethod.keyboard as KeyboardHolder).controller as SoftKeyboardController).show()
                    } else {
                        ((inputMethod.keyboard as KeyboardHolder).controller as SoftKeyboardController).hide()
                    }
                }
                if (startInput == false) {
                    ((inputMethod.managerLazy as Lazy<*>).value as InputMethodManager)
                        .restartInput(inputMethod.view as View)
                }
            }

            else -> {
                val loader = target as FontRequestLoader
                synchronized(loader.lock) {
                    // A null callback means no listener is waiting, so the font is not fetched at
                    // all.
                    if (loader.callback == null) {
                        return
                    }
                }
                try {
                    val font = loader.fetchFont()
                    val resultCode = font.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.lock) {}
                    }
                    // Any non-zero result code throws. That exception is caught below and reported
                    // through onFailed, like any other failure.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val metadataStore = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loader.context
                        val fonts = arrayOf(font)
                        Trace.beginSection(SectionNames.sectionName("TypefaceCompat.createFromFontInfo"))
                        val typeface = try {
                            TypefaceFactory.impl.createFromFontInfo(context, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        // The typeface is created before the file is mapped, and both must succeed
                        // before the metadata store is built.
                        val buffer = FontFiles.mmap(loader.context, font.uri)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            MetadataStore(typeface, MetadataReader.read(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    synchronized(loader.lock) {
                        // The callback is re-read under the lock, so a callback cleared during
                        // loading gets no result.
                        loader.callback?.onLoaded(metadataStore)
                    }
                    loader.cleanUp()
                    return
                } catch (th: Throwable) {
                    synchronized(loader.lock) {
                        loader.callback?.onFailed(th)
                    }
                    // cleanUp runs on both the success and failure paths after the callback has
                    // been notified.
                    loader.cleanUp()
                }
            }
        }
    }

    private fun registerPurchaseListener() {
        val purchasesListener = target as USListener
        // When shouldStart returns false, nothing is registered, the flag stays unset and pending
        // requests are not flushed.
        if (!purchasesListener.shouldStart()) {
            return
        }

        (purchasesListener.serviceProvider as DefaultServiceProvider).run {
            PurchasingService.registerListener(
                purchasesListener.context, purchasesListener
            )
        }

        // The flag is set only after PurchasingService.registerListener has returned, and before
        // the connection listener is notified.
        purchasesListener.listenerRegistered = true

        // The connection listener is read under the lock and notified outside of it.
        synchronized(purchasesListener) {
            purchasesListener.connectionListener
        }?.run {
            onConnected()
        }

        // Pending requests are flushed last, after registration and after any connection listener
        // has been told it is connected.
        purchasesListener.flushPendingRequests()
    }

}
