// Stand-in for the paywall library's component partials as its style builders see them: a
// marker, data, image and embedded video partial.
package nd

interface Partial

class MarkerPartial : Partial

class DataPartial(val values: Map<String, Any?>) : Partial

class ImagePartial(val url: String?) : Partial

class EmbeddedVideoPartial(val url: String?) : Partial

/** The partials of sections, lists, images with text, labels, links, overlays and videos as a paywall configures them. */
class SectionPartial(val label: me.LabelSpec?, val text: me.TextSpec?, val style: me.StyleSpec?, val action: app.checkout2.PaywallAction?, val section: app.checkout2.SectionSpec?) : Partial

class ListPartial(val text: me.TextSpec?, val items: List<me.TextSpec>?) : Partial

class MediaImagePartial(val id: String?, val image: String?, val text: me.TextSpec?, val style: me.StyleSpec?, val action: app.checkout2.PaywallAction?) : Partial

class LabelPartial(val label: me.LabelSpec?, val text: me.TextSpec?, val style: me.StyleSpec?, val action: app.checkout2.PaywallAction?) : Partial

class LinkPartial(val url: String?, val text: me.TextSpec?, val detailText: me.TextSpec?, val reference: String?) : Partial

class OverlaySpec(val type: String, val attributes: String?, val text: me.TextSpec?)

class OverlayPartial(val overlay: OverlaySpec?) : Partial

class VideoPartial(val id: String?, val video: String?, val image: String?, val text: me.TextSpec?, val style: me.StyleSpec?, val action: app.checkout2.PaywallAction?) : Partial
