// Stand-in for the purchases SDK's pre-download of an offering's paywall assets: with the paywall
// library's asset warmer (found once, lazily), images are prefetched through it and web view
// warm-up is started for the other assets; without one nothing is downloaded.
package paywalldata

import android.app.Application
import android.net.Uri
import warming.PaywallAssetWarmer

class OfferingImagePreDownloader(val application: Application, val downloader: Lazy<PaywallAssetWarmer?>) {
    fun downloadImages(uris: Collection<Uri>) {
        downloader.value?.prefetchUris(application, uris.toList())
    }

    fun startPendingDownloads() {
        downloader.value?.startWarmup(application)
    }
}
