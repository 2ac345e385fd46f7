/*
 * Turns raw pager values into carousel tracking events. emit compares each value with the page
 * stored in the shared IntRef and consumes a one-shot skip flag. Otherwise it folds both pages
 * into indexes from 0 to pageCount - 1 and sends a ComponentEvent that describes the move.
 */
package app.carousel

import app.events.ComponentEvent
import app.events.ComponentKind
import app.styles.StyleConfig
import app.tracking.CarouselEventTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Reports each page change of the carousel, unless the skip flag is set for it
class ScrollTracker(
    @JvmField val lastPage: Ref.IntRef,
    @JvmField val skipFlag: ScrollSkipFlag,
    @JvmField val pageCount: Int,
    @JvmField val eventTracker: CarouselEventTracker,
    @JvmField val style: StyleConfig
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val previousPage = lastPage.element
        // Equal values are dropped, and so is the first emission that matches the seed.
        if (value != previousPage) {
            val skipTracking = skipFlag.skip
            // The flag is cleared on the first change seen, so one set of the flag suppresses
            // exactly one event.
            skipFlag.skip = false
            if (!skipTracking) {
                // The modulo maps page numbers onto page positions: with a pageCount of 3, page 7
                // becomes index 1. A pageCount of zero throws here.
                val currentIndex = value % pageCount
                val previousIndex = previousPage % pageCount
                val componentName = style.componentName
                val pageNames = style.pageNames
                val initialPageIndex = style.initialPageIndex

                // Indexes outside pageNames and blank names both become null.
                val previousName = pageNames.getOrNull(previousIndex)?.takeIf { !it.isBlank() }
                val currentName = pageNames.getOrNull(currentIndex)?.takeIf { !it.isBlank() }

                val params = ComponentEvent(
                    componentKind = ComponentKind.CAROUSEL,
                    componentName = componentName,
                    componentValue = currentIndex.toString(),
                    originIndex = previousIndex,
                    destinationIndex = currentIndex,
                    originContextName = previousName,
                    destinationContextName = currentName,
                    defaultIndex = initialPageIndex
                )

                eventTracker.track(params)
            }
            // The stored page is updated after every change, whether tracked or skipped, so the
            // next comparison uses the latest page.
            lastPage.element = value
        }
    }
}
