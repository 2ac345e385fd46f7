// Stand-in for the paywall library's component partials as its style builders see them: a
// marker, data, image and embedded video partial.
package nd

interface Partial

class MarkerPartial : Partial

class DataPartial(val values: Map<String, Any?>) : Partial

class ImagePartial(val url: String?) : Partial

class EmbeddedVideoPartial(val url: String?) : Partial
