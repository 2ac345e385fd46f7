// Stand-in for the purchases SDK core's download of a remote file (kind 4): the file, from the cache or
// fetched. The owner is the file downloader (SharePlusHandler kind 19), whose second slot is its cache.
package downloads

import kotlinx.coroutines.CoroutineScope

class DownloadBlock(private val owner: Any?, private val url: java.net.URL, private val options: Any?, private val completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = ((owner as ads.SharePlusHandler).second as files.FileCache).download(url)
}
