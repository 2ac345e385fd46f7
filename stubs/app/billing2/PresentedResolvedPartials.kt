// Stand-in for the paywall library's presented partials of sections, lists, images with text,
// labels, links, overlays and videos, once resolved: a value the other (past) partial sets wins.
package app.billing2

import app.checkout2.Items
import app.checkout2.Overlay
import app.checkout2.Section
import me.Action
import me.Label
import me.Reference
import me.Style
import me.Text
import nd.LabelPartial
import nd.LinkPartial
import nd.ListPartial
import nd.MediaImagePartial
import nd.OverlayPartial
import nd.SectionPartial
import nd.VideoPartial
import nf.Url

/**
 * Each mergeWith in this stub keeps this object's own partial and drops the partial of past. The
 * paywall library instead merges the partial's own fields too, with past's values winning, as
 * StateHolderValue does with its CarouselPartial.
 */
data class PresentedSectionPartial(val label: Label?, val style: Style?, val action: Action?, val section: Section?, val partial: SectionPartial) : PresentedPartial {
    override fun mergeWith(past: PresentedPartial?): PresentedPartial = (past as PresentedSectionPartial?)
        ?.let { PresentedSectionPartial(it.label ?: label, it.style ?: style, it.action ?: action, it.section ?: section, partial) } ?: this
}

data class PresentedListPartial(val text: Text?, val items: Items?, val partial: ListPartial) : PresentedPartial {
    override fun mergeWith(past: PresentedPartial?): PresentedPartial = (past as PresentedListPartial?)
        ?.let { PresentedListPartial(it.text ?: text, it.items ?: items, partial) } ?: this
}

data class PresentedMediaImagePartial(val url: Url?, val text: Text?, val style: Style?, val action: Action?, val partial: MediaImagePartial) : PresentedPartial {
    override fun mergeWith(past: PresentedPartial?): PresentedPartial = (past as PresentedMediaImagePartial?)
        ?.let { PresentedMediaImagePartial(it.url ?: url, it.text ?: text, it.style ?: style, it.action ?: action, partial) } ?: this
}

data class PresentedLabelPartial(val label: Label?, val style: Style?, val action: Action?, val partial: LabelPartial) : PresentedPartial {
    override fun mergeWith(past: PresentedPartial?): PresentedPartial = (past as PresentedLabelPartial?)
        ?.let { PresentedLabelPartial(it.label ?: label, it.style ?: style, it.action ?: action, partial) } ?: this
}

data class PresentedLinkPartial(val url: Url?, val text: Text?, val detailText: Text?, val reference: Reference?, val partial: LinkPartial) : PresentedPartial {
    override fun mergeWith(past: PresentedPartial?): PresentedPartial = (past as PresentedLinkPartial?)
        ?.let { PresentedLinkPartial(it.url ?: url, it.text ?: text, it.detailText ?: detailText, it.reference ?: reference, partial) } ?: this
}

data class PresentedOverlayPartial(val partial: OverlayPartial, val overlay: Overlay?) : PresentedPartial {
    override fun mergeWith(past: PresentedPartial?): PresentedPartial = (past as PresentedOverlayPartial?)
        ?.let { PresentedOverlayPartial(partial, it.overlay ?: overlay) } ?: this
}

data class PresentedButtonPartial(val videoUrl: Url?, val imageUrl: Url?, val text: Text?, val style: Style?, val action: Action?, val partial: VideoPartial) : PresentedPartial {
    override fun mergeWith(past: PresentedPartial?): PresentedPartial = (past as PresentedButtonPartial?)
        ?.let { PresentedButtonPartial(it.videoUrl ?: videoUrl, it.imageUrl ?: imageUrl, it.text ?: text, it.style ?: style, it.action ?: action, partial) } ?: this
}
