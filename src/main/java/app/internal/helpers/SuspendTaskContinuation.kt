/*
 * Packs many small tasks into one function object, with caseId choosing which runs against the
 * captured state. invoke builds a fresh copy with the same case and state and runs its body
 * straight away, so nothing actually suspends. Some cases change the state: rebuilding content,
 * setting a flag, showing a holder, calling a callback, maintaining a journal under its lock, or
 * starting a session. Others return a value: mapped purchase data or metrics, the app icon, or
 * tint colours taken from that icon. The state must have the type its case expects, or the cast
 * throws.
 */
package app.internal.helpers

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import app.cache.JournalFile
import app.content.ContentHolder
import app.core.ViewStateHolder
import app.events.SessionEvent
import app.events.SessionId
import app.events.SessionStartData
import app.mapping.MetricMappers
import app.metrics.Metric
import app.offers.OfferingMappers
import app.state.ContentState
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import okio.blackholeSink
import okio.buffer
import xk.i_2
import java.io.IOException
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.math.pow
import kotlin.math.sqrt
import purchases.CustomerInfo
import purchases.Offering
import purchases.Offerings

// Runs one of several suspend tasks, chosen by caseId, on the captured state.
class SuspendTaskContinuation(
    private val caseId: Int,
    private val state: Any?,
    val completion: Continuation<*>?
) : (CoroutineScope, Continuation<Any?>) -> Any? {

    /**
     * Fixes the case to 3, so invoking runs the given callback.
     */
    constructor(callback: () -> Unit, completion: Continuation<*>?) : this(3, callback, completion)

    /**
     * The value argument is ignored; the copy keeps caseId and state and swaps only the
     * completion.
     */
    fun create(value: Any?, completion: Continuation<*>?): SuspendTaskContinuation =
        SuspendTaskContinuation(caseId, state, completion)

    /**
     * The scope passed to create is discarded, and the body runs synchronously on the calling
     * thread.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        create(scope, completion).invokeSuspend(Unit)

    /**
     * result is never read; cases 4 to 7, 9 and 10 return their own value, and every other case
     * returns Unit.
     */
    fun invokeSuspend(result: Any?): Any? {
        when (caseId) {

            // Rebuild the holder's content from its snapshot
            0 -> {
                val spec = state as ContentHolder
                spec.content = ContentHolder.restore(spec.content.snapshot())
            }

            // Set the state to true
            1 -> {
                val visibleState = state as MutableState<Any?>
                visibleState.value = true
            }

            // Show the holder
            2 -> {
                val viewStateHolder = state as ViewStateHolder
                viewStateHolder.show()
            }

            // Invoke the callback
            3 -> {
                val callback = state as () -> Unit
                callback()
            }

            // Map the object with its mapper
            4 -> {
                val customerInfo = state as CustomerInfo
                return i_2.T(customerInfo)
            }

            // Map all entries and the current one
            5 -> {
                val snapshot = state as Offerings
                // The all entry keeps the source keys with mapped values, and current is null when
                // the source entry is null.
                return mapOf(
                    "all" to snapshot.b.mapValues { OfferingMappers.mapOffering(it.value as Offering) },
                    "current" to snapshot.a?.let { OfferingMappers.mapOffering(it) }
                )
            }

            // Map a single entry
            6 -> {
                return OfferingMappers.mapOffering(state as Offering)
            }

            // Map each metric
            7 -> {
                return (state as List<Metric>).map { MetricMappers.toMap(it) }
            }

            // Trim and rewrite the journal when needed, recording failures
            8 -> {
                val journalFile = state as JournalFile
                // Holding the journal's monitor keeps the checks and rewrites below atomic against
                // any other block locked on the same object.
                synchronized(journalFile) {
                    // A journal that is not open or is already closed is left untouched.
                    if (!journalFile.open || journalFile.closed) return Unit
                    // A failed initialize only sets readFailed, and compaction is still attempted
                    // afterwards.
                    try {
                        journalFile.initialize()
                    } catch (e: IOException) {
                        journalFile.readFailed = true
                    }
                    try {
                        // Compaction waits until 2000 or more redundant operations have built up.
                        if (journalFile.redundantOps >= 2000) {
                            journalFile.compact()
                        }
                    } catch (e: IOException) {
                        journalFile.writeFailed = true
                        // After a failed compaction, later writes go to a sink that discards them.
                        journalFile.journalWriter = blackholeSink().buffer()
                    }
                    return Unit
                }
            }

            // Load the app icon as a bitmap
            9 -> {
                val context = state as Context
                // Any exception, not only an I/O one, is logged and yields a null bitmap.
                return try {
                    AppUtils.drawableToBitmap(
                        context.applicationInfo.loadIcon(context.packageManager))
                } catch (e: Exception) {
                    Log.e("[Purchases]", "Failed to load app icon bitmap.", e)
                    null
                }
            }

            // Pick up to two dominant colours from the bitmap's sampled pixels
            10 -> {
                val iconBitmap = state as Bitmap?
                val iconTints = emptyList<Color>()
                // A null or zero-area bitmap gives an empty list.
                val bitmap = iconBitmap ?: return iconTints
                val width = bitmap.width
                val height = bitmap.height
                val n = width * height
                if (n == 0) return iconTints

                val colorCounts = mutableMapOf<Int, Int>()
                // Ceiling division keeps the sample count near 10,000. For example, 200×150 gives
                // n=30,000 and stride 3, so 10,000 pixels are read.
                val step = (n + 10_000L - 1L) / 10_000L
                val stride = step.coerceAtLeast(1L).toInt()

                for (index in 0 until n step stride) {
                    val w = width
                    // The flat index maps to a column and row, so sampling walks the image row by
                    // row.
                    val color = bitmap.getPixel(index % w, index / w)

                    // Pixels with alpha below 128 are skipped.
                    val isOpaque = (color ushr 24 and 0xFF) >= 128

                    val alpha = if (isOpaque) {
                        // Each channel is floored to a multiple of 16, so close shades share one
                        // bucket; for example, 0x7F becomes 112.
                        val quantizedR = (((color shr 16) and 0xFF) / 16) * 16
                        val quantizedG = (((color shr 8) and 0xFF) / 16) * 16
                        val quantizedB = ((color and 0xFF) / 16) * 16
                        val sum = quantizedR + quantizedG + quantizedB
                        // Near-black buckets (sum under 50) and near-white ones (over 700) are
                        // dropped; pure white gives 240+240+240=720.
                        val isNeutral = sum < 50 || sum > 700
                        if (isNeutral) null else {
                            (quantizedR shl 16) or (quantizedG shl 8) or quantizedB
                        }
                    } else null

                    if (alpha != null) {
                        val curCount = colorCounts.getOrDefault(alpha, 0)
                        colorCounts[alpha] = curCount + 1
                    }
                }

                val iconColors = mutableListOf<Color>()
                // Buckets are tried from most to least frequent, and ties keep the order in which
                // they were first seen.
                val sortedEntries = colorCounts.entries.sortedByDescending { it.value }

                for (entry in sortedEntries) {
                    val color = entry.key
                    val red = (color shr 16 and 0xFF) / 255.0
                    val green = (color shr 8 and 0xFF) / 255.0
                    val blue = (color and 0xFF) / 255.0

                    val distToBlack = sqrt((red - 0.0).pow(2.0) + (green - 0.0).pow(2.0) + (blue - 0.0).pow(2.0))
                    val distToWhite = sqrt((red - 1.0).pow(2.0) + (green - 1.0).pow(2.0) + (blue - 1.0).pow(2.0))
                    // Colours within 0.30 of black or white in unit RGB are rejected; for example,
                    // grey 48/255 is about 0.33 from black, so it passes.
                    val isNotGrayish = distToBlack >= 0.30 && distToWhite >= 0.30

                    // A candidate closer than 0.25 to a tint already chosen counts as a duplicate.
                    val isDistinct = !iconColors.any {
                        sqrt((red - it.red).pow(2.0) + (green - it.green).pow(2.0) + (blue - it.blue).pow(2.0)) < 0.25
                    }

                    if (isNotGrayish && isDistinct) {
                        val tint = Color(red.toFloat(), green.toFloat(), blue.toFloat(),
                            1.0f, ColorSpaces.Srgb)
                        iconColors.add(tint)
                        // At most two tints are returned, and fewer when too few buckets qualify.
                        if (iconColors.size >= 2) break
                    }
                }
                return iconColors
            }

            // Start a session once and send its start event
            else -> {
                val contentState = state as ContentState
                // Only the first run for a given state creates a session and sends the event;
                // later runs do nothing.
                if (contentState.session == null) {
                    contentState.session = SessionId()
                    val contentRegion = contentState.locales.value
                    // Falls back to the device default locale when get(0) returns null.
                    val resolveRegion = contentRegion.get(0)
                        ?: Locale.getDefault()
                    // The event carries the current time, the state's flag and the locale's string
                    // form.
                    contentState.tracker.track(
                        SessionEvent(
                            SessionStartData(
                                Date(), contentState.flag, resolveRegion.toString()
                            )
                        )
                    )
                }
            }
        }
        return Unit
    }
}
