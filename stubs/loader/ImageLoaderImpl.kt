// Coil's real image loader as its memory cache service reads it (the merged DataHolder kind 19):
// its memory cache, made on first use, and its components (the keyers by data type); and the
// listener of a request's events. The paywall's plain loader is imaging.ImageLoaderImpl.
package loader

class ImageLoaderImpl(@JvmField val components: registry.ImagePipelineComponents = registry.ImagePipelineComponents()) {
    @JvmField
    val memoryCacheLazy: Lazy<memory.BitmapMemoryCache?> = lazy { memory.BitmapMemoryCache() }
}

interface LoadEventListener
