// Stand-in for the paywall library's tracker of downloads in progress: each by its key, under
// the tracker's lock.
package downloads

data class DownloadKey(val url: String)

class DownloadTracker {
    @JvmField
    val lock = Any()

    @JvmField
    val pending = LinkedHashMap<Any?, Any?>()
}
