// Stand-in for the purchases SDK core's cached value with when it was cached.
package entries

class CacheEntry {
    var value: Any? = null
    var cachedAt: Any? = null
}
