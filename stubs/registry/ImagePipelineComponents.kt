// Coil's component registry as its builder copies it: interceptors, mappers, keyers, fetcher
// factories and decoder factories.
package registry

class ImagePipelineComponents(
    @JvmField val interceptors: List<Any?> = emptyList(),
    @JvmField val mappers: List<Any?> = emptyList(),
    @JvmField val keyers: List<Any?> = emptyList(),
    @JvmField val fetcherFactories: List<Any?> = emptyList(),
    @JvmField val decoderFactories: List<Any?> = emptyList(),
)
