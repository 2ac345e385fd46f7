// Stand-in for the paywall library's presented partials that hold a single partial: an override
// that sets one replaces the other's.
package app.billing2

import nd.DataPartial
import nd.EmbeddedVideoPartial
import nd.ImagePartial

data class PresentedDataPartial(val partial: DataPartial) : PresentedPartial {
    override fun mergeWith(past: PresentedPartial?): PresentedPartial = past as PresentedDataPartial? ?: this
}

data class PresentedImagePartial(val partial: ImagePartial) : PresentedPartial {
    override fun mergeWith(past: PresentedPartial?): PresentedPartial = past as PresentedImagePartial? ?: this
}

data class PresentedEmbeddedVideoPartial(val partial: EmbeddedVideoPartial) : PresentedPartial {
    override fun mergeWith(past: PresentedPartial?): PresentedPartial = past as PresentedEmbeddedVideoPartial? ?: this
}
