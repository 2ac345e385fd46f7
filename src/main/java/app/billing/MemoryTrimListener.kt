/*
 * Responds to memory-trim signals in a way chosen by `kind`, with `owner` cast to the type that
 * kind expects. Kind 0 raises an `AtomicBoolean` when the UI becomes hidden. Any kind other than 0
 * or 1 releases pending and in-flight web view warm-ups on heavier trim levels and then drains the
 * warmer. Low-memory and configuration-change callbacks do nothing for any kind.
 */
package app.billing

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.util.Log
import app.memory.TrimTarget
import webwarmup.WebViewWarmer
import java.util.concurrent.atomic.AtomicBoolean

class MemoryTrimListener(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : ComponentCallbacks2 {

    /**
     * `owner` must match `kind`, or the cast throws `ClassCastException` when this callback runs.
     */
    override fun onTrimMemory(level: Int) {
        when (kind) {
            0 -> {
                if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                    (owner as AtomicBoolean).set(true)
                }
            }

            1 -> {
                if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
                    owner as TrimTarget
                }
            }

            else -> {
                val warming = owner as WebViewWarmer
                val warmed = warming.pending
                val queued = warming.inFlight

                // `pressureLevel` is true only for `TRIM_MEMORY_UI_HIDDEN` and
                // `TRIM_MEMORY_RUNNING_MODERATE`, and those two levels leave the warmer untouched.
                // Any other level, such as `TRIM_MEMORY_BACKGROUND`, releases work when something
                // is pending or in flight.
                val pressureLevel = listOf(
                    ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN,
                    ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE,
                ).contains(level)
                if (!pressureLevel && (warmed.isNotEmpty() || queued.isNotEmpty())) {
                    Log.d(
                        "[Purchases]",
                        "Paywalls V2 web_view cache warming released on trim (level $level).",
                    )

                    // Unfinished in-flight warm-ups go back to the front of the queue.
                    val pendingKeys = queued.keys.filterNot { it in warming.warmed }
                    warmed.addAll(0, pendingKeys)
                    warming.drain()
                }
            }
        }
    }

    override fun onLowMemory() {
        when (kind) {
            0, 1 -> Unit
            else -> Unit
        }
    }

    override fun onConfigurationChanged(
        newConfig: Configuration,
    ) {
        when (kind) {
            0, 1 -> Unit
            else -> Unit
        }
    }

    private fun handleConfigChange(
        newConfig: Configuration,
    ) = Unit

    private fun applyConfig(
        newConfig: Configuration,
    ) = Unit

    private fun onLowMemoryForFlag() = Unit

    private fun onLowMemoryForTarget() = Unit

    private fun onLowMemoryForWarmer() = Unit

}
