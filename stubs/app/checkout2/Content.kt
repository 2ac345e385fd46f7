// Stand-in for the paywall library's context a partial resolves in: its colour aliases, its URLs
// by key, the components links may refer to, and its images and videos by key.
package app.checkout2

import me.Reference
import me.Text
import nf.ErrorList
import nf.Failure
import nf.Outcome
import nf.Success
import nf.Url
import paywall.ImageError
import paywall.PaywallException
import styles.ColorStyles

class ContentHolder(
    val aliases: Map<String, ColorStyles>,
    val using: Map<String, String>,
    val references: Map<String, me.Reference>,
    private val media: Map<String, String>,
) {
    fun resolveImage(image: String, id: String?): Outcome<Url, ErrorList<PaywallException>> = resolveMedia(image, id, "image")

    fun resolveVideo(video: String, id: String?): Outcome<Url, ErrorList<PaywallException>> = resolveMedia(video, id, "video")

    private fun resolveMedia(key: String, id: String?, kind: String) =
        if ("://" in key || key.startsWith("file:")) Success(Url(key))
        else media[key]?.let { Success(Url(it)) } ?: Failure(ErrorList(ImageError("The $kind '$key' of component '$id' is not in the paywall."), emptyList()))
}

/** A section's heading and the items of a list. */
data class Section(val title: Text)
data class Items(val texts: List<Text>)
data class Overlay(val type: String, val attributes: Map<String, String>, val text: Text)

class SectionSpec(val title: me.TextSpec)
