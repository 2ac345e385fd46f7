/*
 * Pairs a TimelineItemComponentPartial with an optional connector style and merges two of them.
 * The merge prefers the past's non-null title style, body style and connector style over this
 * instance's own.
 */
package app.billing2

import app.checkout2.TextPaddingValues
import components.TimelineItemComponentPartial

data class PresentedTimelineItemPartial(
    val partial: TimelineItemComponentPartial,
    val connectorStyle: TextPaddingValues?,
) : app.billing2.PresentedPartial {
    // Values set on [past] take precedence over this partial's own.
    override fun mergeWith(past: app.billing2.PresentedPartial?): app.billing2.PresentedPartial {
        // A past of another partial type throws ClassCastException. A null past makes every field
        // fall back to this instance.
        val pastTyped = past as PresentedTimelineItemPartial?
        return PresentedTimelineItemPartial(
            partial = TimelineItemComponentPartial(
                titleStyle = pastTyped?.partial?.titleStyle ?: this.partial.titleStyle,
                bodyStyle = pastTyped?.partial?.bodyStyle ?: this.partial.bodyStyle,
            ),
            connectorStyle = pastTyped?.connectorStyle ?: connectorStyle
        )
    }
}
