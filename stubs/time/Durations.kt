// Kotlin's Duration in milliseconds under the holder name the diagnostics call.
package time

object Durations {
    @JvmStatic
    fun toMillis(duration: kotlin.time.Duration): Long = duration.inWholeMilliseconds
}
