// Stand-in for the paywall library's readers of the images an override sets on a stack (d), a
// carousel (e), tabs (f), an image (g) and a video (h): an image or video partial's URL.
package uf

import android.net.Uri
import app.billing2.PresentedEmbeddedVideoPartial
import app.billing2.PresentedImagePartial

object ImageUrlReaders {
    private val images: (Any?) -> Set<Uri> = { partial ->
        setOfNotNull(
            when (partial) {
                is PresentedImagePartial -> partial.partial.url
                is PresentedEmbeddedVideoPartial -> partial.partial.url
                else -> null
            }?.let(Uri::parse),
        )
    }

    @JvmField val d = images
    @JvmField val e = images
    @JvmField val f = images
    @JvmField val g = images
    @JvmField val h = images
}
