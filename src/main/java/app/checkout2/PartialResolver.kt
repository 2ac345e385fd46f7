/*
 * Turns one raw partial into its presented form. The kind number fixed at construction picks the
 * partial type, and aliases, references, the using value and the image and video lookups come from
 * the shared content holder. Each branch resolves the partial's optional fields one by one and
 * gathers their results into a six-entry array for collectErrors. It then returns either a Failure
 * holding those errors or a Success wrapping the presented partial along with the original input.
 * Image, video and overlay text are checked first in their branches, and a failure there is
 * returned at once without resolving the remaining fields.
 */
package app.checkout2

import app.billing2.PresentedButtonPartial
import app.billing2.PresentedLabelPartial
import app.billing2.PresentedLinkPartial
import app.billing2.PresentedListPartial
import app.billing2.PresentedMediaImagePartial
import app.billing2.PresentedOverlayPartial
import app.billing2.PresentedSectionPartial
import app.paywall2.collectErrors
import je.resolveUrl
import layout.lift
import layout.parseAttributes
import paywall.ResolveError
import kotlin.jvm.internal.Lambda
import me.Action
import me.Label
import me.Reference
import me.Style
import me.Text
import me.TextLabel
import me.findReference
import me.requireFound
import me.resolveAction
import me.resolveLabel
import me.resolveStyle
import me.resolveText
import nd.LabelPartial
import nd.LinkPartial
import nd.ListPartial
import nd.MediaImagePartial
import nd.OverlayPartial
import nd.SectionPartial
import nd.VideoPartial
import nf.ErrorList
import nf.Failure
import nf.Success
import nf.Url
import app.paywall4.resolveItems
import yd.resolveSection

/**
 * Both fields are public JVM fields; kind selects the branch in invoke, and any value outside 0 to
 * 5 falls to the video branch.
 */
class PartialResolver(
    @JvmField val contentHolder: ContentHolder,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The input is cast to the partial type for the kind without a check, so a mismatched input
     * throws a ClassCastException instead of yielding a Failure.
     */
    override fun invoke(input: Any?): Any? =
        when (kind) {
            0 -> {
                val partial = input as SectionPartial
                val aliases = contentHolder.aliases
                // A missing field passes null to lift, and the casts after the error check expect
                // that result to be a Success whose value is null.
                val label = lift(partial.label?.let { resolveLabel(it, aliases) })
                val text = lift(partial.text?.let { resolveText(it, aliases) })
                val style = lift(partial.style?.let { resolveStyle(it, aliases) })
                val action = lift(partial.action?.let { resolveAction(it, aliases) })
                val section = lift(partial.section?.let { resolveSection(it, aliases) })
                // The trailing Success(Unit) pads the array to six entries, the length every call
                // in this file uses.
                val errors = collectErrors(arrayOf(label, text, style, action, section, Success(Unit)))
                // Every field is resolved before this check, so a failure in one does not stop the
                // others from being attempted; the casts below rely on a null here meaning each
                // entry is a Success.
                if (errors != null) {
                    Failure(errors)
                } else {
                    // For example, a missing label with text resolving to some t gives
                    // TextLabel(t); with both missing the label stays null, and the text itself is
                    // never passed on separately.
                    val textValue = (text as Success<*>).value as Text?
                    // Without an explicit label, one is built from the text.
                    val resolvedLabel = (label as Success<*>).value as Label? ?: textValue?.let { TextLabel(it) }
                    Success(
                        PresentedSectionPartial(
                            resolvedLabel,
                            (style as Success<*>).value as Style?,
                            (action as Success<*>).value as Action?,
                            (section as Success<*>).value as Section?,
                            partial,
                        ),
                    )
                }
            }
            // The list branch resolves only text and items, so four Success(Unit) entries fill out
            // the array.
            1 -> {
                val partial = input as ListPartial
                val aliases = contentHolder.aliases
                val text = lift(partial.text?.let { resolveText(it, aliases) })
                val items = lift(partial.items?.let { resolveItems(it, aliases) })
                val errors = collectErrors(
                    arrayOf(text, items, Success(Unit), Success(Unit), Success(Unit), Success(Unit)),
                )
                if (errors != null) {
                    Failure(errors)
                } else {
                    // Text and items are passed through as resolved, and either may be null.
                    Success(
                        PresentedListPartial(
                            (text as Success<*>).value as Text?,
                            (items as Success<*>).value as Items?,
                            partial,
                        ),
                    )
                }
            }
            // The image is resolved with the partial's id before anything else, because text,
            // style and action are only resolved once it succeeds.
            2 -> {
                val partial = input as MediaImagePartial
                val image = lift(partial.image?.let { contentHolder.resolveImage(it, partial.id) })
                // On failure the image result is returned unchanged, so errors from text, style or
                // action are never collected in that case.
                when (image) {
                    is Success<*> -> {
                        val url = image.value as Url?
                        val aliases = contentHolder.aliases
                        val text = lift(partial.text?.let { resolveText(it, aliases) })
                        val style = lift(partial.style?.let { resolveStyle(it, aliases) })
                        val action = lift(partial.action?.let { resolveAction(it, aliases) })
                        val errors = collectErrors(
                            arrayOf(text, style, action, Success(Unit), Success(Unit), Success(Unit)),
                        )
                        if (errors != null) {
                            Failure(errors)
                        } else {
                            // Unlike the label and section branches, the text here is kept as its
                            // own field rather than turned into a label.
                            Success(
                                PresentedMediaImagePartial(
                                    url,
                                    (text as Success<*>).value as Text?,
                                    (style as Success<*>).value as Style?,
                                    (action as Success<*>).value as Action?,
                                    partial,
                                ),
                            )
                        }
                    }
                    is Failure<*> -> image
                }
            }
            // The label branch mirrors the section branch without a nested section, so two
            // Success(Unit) entries pad the array.
            3 -> {
                val partial = input as LabelPartial
                val aliases = contentHolder.aliases
                val label = lift(partial.label?.let { resolveLabel(it, aliases) })
                val text = lift(partial.text?.let { resolveText(it, aliases) })
                val style = lift(partial.style?.let { resolveStyle(it, aliases) })
                val action = lift(partial.action?.let { resolveAction(it, aliases) })
                val errors = collectErrors(
                    arrayOf(label, text, style, action, Success(Unit), Success(Unit)),
                )
                if (errors != null) {
                    Failure(errors)
                } else {
                    val textValue = (text as Success<*>).value as Text?
                    // Without an explicit label, one is built from the text.
                    val resolvedLabel = (label as Success<*>).value as Label? ?: textValue?.let { TextLabel(it) }
                    // As in the section branch, a missing label falls back to TextLabel of the
                    // text, and the text is not passed separately.
                    Success(
                        PresentedLabelPartial(
                            resolvedLabel,
                            (style as Success<*>).value as Style?,
                            (action as Success<*>).value as Action?,
                            partial,
                        ),
                    )
                }
            }
            // The link branch draws on three holder values: using for the url, aliases for both
            // texts, and references for the reference.
            4 -> {
                val partial = input as LinkPartial
                val using = contentHolder.using
                val aliases = contentHolder.aliases
                val references = contentHolder.references
                // The url goes through resolveUrl with using as the first argument, not through
                // the alias-based resolvers.
                val url = lift(partial.url?.let { resolveUrl(using, it) })
                val text = lift(partial.text?.let { resolveText(it, aliases) })
                // The detail text is resolved the same way as the text but kept in its own field.
                val detailText = lift(partial.detailText?.let { resolveText(it, aliases) })
                // A failed lookup carries a single error, which is turned into an error list.
                val reference = when (val found = lift(partial.reference?.let { requireFound(findReference(it, references)) })) {
                    is Success<*> -> found
                    is Failure<*> -> Failure(ErrorList(found.error as ResolveError, arrayOf<ResolveError>().toList()))
                }
                // The reference result is gathered with the url and both texts, so a missing
                // reference and a bad url are checked in the same call.
                val errors = collectErrors(
                    arrayOf(url, text, detailText, reference, Success(Unit), Success(Unit)),
                )
                if (errors != null) {
                    Failure(errors)
                } else {
                    Success(
                        PresentedLinkPartial(
                            (url as Success<*>).value as Url?,
                            (text as Success<*>).value as Text?,
                            (detailText as Success<*>).value as Text?,
                            (reference as Success<*>).value as Reference?,
                            partial,
                        ),
                    )
                }
            }
            // The overlay branch takes its text from the nested overlay spec; no style or action
            // is resolved here.
            5 -> {
                val partial = input as OverlayPartial
                val aliases = contentHolder.aliases
                val overlaySpec = partial.overlay
                // A failed text result is returned as is, so this branch never calls
                // collectErrors.
                val text = lift(overlaySpec?.text?.let { resolveText(it, aliases) })
                when (text) {
                    is Success<*> -> {
                        val textValue = text.value as Text?
                        val overlay = if (overlaySpec != null && textValue != null) {
                            // The overlay is built only when both the spec and its resolved text
                            // are present; otherwise the result is still a Success, but with a
                            // null overlay. The spec's type is copied, and its attributes are
                            // parsed with false as the second argument.
                            Overlay(overlaySpec.type, parseAttributes(overlaySpec.attributes, false), textValue)
                        } else {
                            null
                        }
                        Success(PresentedOverlayPartial(partial, overlay))
                    }
                    is Failure<*> -> text
                }
            }
            else -> {
                // Every kind other than 0 to 5 lands here, treats the input as a VideoPartial and
                // produces a PresentedButtonPartial.
                val partial = input as VideoPartial
                val id = partial.id
                // The video is resolved first with the partial's id, and a failure is returned
                // unchanged before any other field is looked at.
                val video = lift(partial.video?.let { contentHolder.resolveVideo(it, id) })
                when (video) {
                    is Success<*> -> {
                        val videoUrl = video.value as Url?
                        val imageSpec = partial.image
                        // The image is optional: a failed lookup leaves it unset.
                        val imageUrl = if (imageSpec != null) {
                            // The image lookup uses the same id as the video, and its outcome
                            // never enters the error array.
                            val image = contentHolder.resolveImage(imageSpec, id)
                            if (image is Success<*>) image.value as Url? else null
                        } else {
                            null
                        }
                        val aliases = contentHolder.aliases
                        val text = lift(partial.text?.let { resolveText(it, aliases) })
                        val style = lift(partial.style?.let { resolveStyle(it, aliases) })
                        val action = lift(partial.action?.let { resolveAction(it, aliases) })
                        // Only text, style and action can fail at this point, so the array carries
                        // three Success(Unit) entries.
                        val errors = collectErrors(
                            arrayOf(text, style, action, Success(Unit), Success(Unit), Success(Unit)),
                        )
                        if (errors != null) {
                            Failure(errors)
                        } else {
                            Success(
                                PresentedButtonPartial(
                                    videoUrl,
                                    imageUrl,
                                    (text as Success<*>).value as Text?,
                                    (style as Success<*>).value as Style?,
                                    (action as Success<*>).value as Action?,
                                    partial,
                                ),
                            )
                        }
                    }
                    is Failure<*> -> video
                }
            }
        }
}
