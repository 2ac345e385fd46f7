// Stand-in for the paywall library's asset warmer contract, which its implementation is found
// for through java.util.ServiceLoader.
package warming

import android.app.Application
import android.net.Uri

interface PaywallAssetWarmer {
    fun clearWebViewData(context: Application)
    fun startWarmup(context: Application)
    fun prefetchUris(context: Application, uris: List<Uri>)
    fun prewarmUrls(context: Application, urls: List<String>)
}
