// Stand-in for the paywall library's resolved URL of a link, image or video.
package nf

data class Url(val value: String)
