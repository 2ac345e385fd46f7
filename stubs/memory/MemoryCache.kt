// Coil's memory cache: a key (the data's key and the extras that tell variants apart), a cached
// bitmap with its extras, the strong cache, and the weak cache of bitmaps that may be collected
// (cleaned of collected ones now and then).
package memory

import android.graphics.Bitmap
import java.lang.ref.WeakReference

data class CacheKey(val key: String, val extras: Map<String, String>)

class CachedBitmap(@JvmField val bitmap: Bitmap, @JvmField val extras: Map<String, Any?>)

class WeakEntry(@JvmField val bitmapRef: WeakReference<Bitmap>, @JvmField val extras: Map<String, Any?>)

class StrongCache {
    private val entries = LinkedHashMap<CacheKey, CachedBitmap>()

    fun get(key: CacheKey): CachedBitmap? = synchronized(entries) { entries[key] }

    fun set(key: CacheKey, value: CachedBitmap) = synchronized(entries) { entries[key] = value }
}

class WeakCache {
    @JvmField
    val entries = LinkedHashMap<CacheKey, ArrayList<WeakEntry>>()

    @JvmField
    var operationsSinceCleanup = 0

    /** Drops the entries whose bitmap has been collected. */
    fun cleanUp() {
        operationsSinceCleanup = 0
        val iterator = entries.values.iterator()
        while (iterator.hasNext()) {
            val list = iterator.next()
            list.removeAll { it.bitmapRef.get() == null }
            if (list.isEmpty()) iterator.remove()
        }
    }
}

class BitmapMemoryCache {
    @JvmField
    val strongCache = StrongCache()

    @JvmField
    val weakCache = WeakCache()
}
