/*
 * Holds four shared single-argument functions over partials. One tests whether a partial is a
 * MarkerPartial, and the others wrap a data, image or embedded video partial in a Success without
 * resolving any of its fields.
 */
package app.checkout2

import app.billing2.PresentedDataPartial
import app.billing2.PresentedEmbeddedVideoPartial
import app.billing2.PresentedImagePartial
import kotlin.jvm.internal.Lambda
import nd.DataPartial
import nd.EmbeddedVideoPartial
import nd.ImagePartial
import nd.MarkerPartial
import nd.Partial
import nf.Success

class PartialWrapperFactory(
    arity: Int,
    @JvmField val kind: Int,
) : Lambda<Any>(arity), (Any?) -> Any {
    /**
     * Every kind above 2, not only 3, takes the embedded video branch.
     */
    override fun invoke(input: Any?): Any =
        when (kind) {
            // Returns a Boolean rather than a Success, unlike the other kinds.
            0 -> (input as Partial) is MarkerPartial
            1 -> Success(PresentedDataPartial(input as DataPartial))
            2 -> Success(PresentedImagePartial(input as ImagePartial))
            else -> Success(PresentedEmbeddedVideoPartial(input as EmbeddedVideoPartial))
        }

    companion object {
        @JvmField
        val TYPE_CHECK = PartialWrapperFactory(1, 0)

        @JvmField
        val TO_DATA_WRAPPER = PartialWrapperFactory(1, 1)

        @JvmField
        val TO_IMAGE_WRAPPER = PartialWrapperFactory(1, 2)

        @JvmField
        val TO_VIDEO_WRAPPER = PartialWrapperFactory(1, 3)
    }
}
