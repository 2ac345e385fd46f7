// Stand-in for the paywall library's sources of an image: one of the app's drawables, or a URL.
package imagesources

class LocalImage(@JvmField val resourceId: Int) : imaging.ImageSource

class RemoteImage(@JvmField val url: String) : imaging.ImageSource
