// Coil's image request and its options as its memory cache service reads them, and a successful
// result drawn from the memory cache.
package request

import android.content.Context
import android.graphics.drawable.Drawable

class MemoryPolicy(@JvmField val readEnabled: Boolean, @JvmField val writeEnabled: Boolean)

class Parameters(@JvmField val values: Map<String, Any?>)

class LoadRequest(
    @JvmField val context: Context,
    @JvmField val data: Any?,
    @JvmField val memoryPolicy: MemoryPolicy = MemoryPolicy(true, true),
    @JvmField val allowHardware: Boolean = true,
    @JvmField val allowInexactSize: Boolean = false,
    @JvmField val transformations: List<Any?> = emptyList(),
    @JvmField val parameters: Parameters = Parameters(emptyMap()),
)

class LoadOptions(@JvmField val context: Context, @JvmField val size: sizing.TargetSize)

class LoadSuccess(
    @JvmField val drawable: Drawable,
    @JvmField val request: LoadRequest,
    @JvmField val dataSource: Int,
    @JvmField val memoryCacheKey: memory.CacheKey?,
    @JvmField val diskCacheKey: String?,
    @JvmField val isSampled: Boolean,
    @JvmField val isPlaceholderCached: Boolean,
)
