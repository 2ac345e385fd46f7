// Coil's disk cache as an edit's commit reads it: the cache keeps the snapshot of each committed
// entry by key; an editor writes one entry and, once complete, its snapshot can be read.
package disk

class CacheEntry(@JvmField val key: String)

class CacheSnapshot(@JvmField val snapshot: Any)

class LruDiskCache {
    private val committed = HashMap<String, Any>()

    fun snapshotOf(key: String): Any? = committed[key]

    fun commit(key: String, value: Any) {
        committed[key] = value
    }
}

class CacheEditor(@JvmField val cache: LruDiskCache, @JvmField val entry: CacheEntry, private val value: Any) {
    /** Ends the edit: committed, the entry's value becomes the cache's snapshot of it. */
    fun complete(success: Boolean) {
        if (success) cache.commit(entry.key, value)
    }
}
