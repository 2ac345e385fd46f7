// Stand-in for the paywall library's source of an image (imagesources.LocalImage, RemoteImage).
package imaging

interface ImageSource
