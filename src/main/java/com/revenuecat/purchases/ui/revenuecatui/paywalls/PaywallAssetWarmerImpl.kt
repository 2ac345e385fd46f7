/*
 * The class warms paywall assets in four independent ways. It clears the data of the isolated
 * WebView profile, starts WebView once on a background executor, prefetches images, and queues
 * URLs for WebView prewarming. startWarmup relies on a shared atomic flag to avoid starting twice.
 * prewarmUrls adds to a shared warmer's pending queue and then drains it. Clearing and starting
 * log the failures they catch instead of passing them to the caller.
 */
package com.revenuecat.purchases.ui.revenuecatui.paywalls

import app.bridge2.TaggedAdapter
import android.app.Application
import android.net.Uri
import android.util.Log
import boundary.BoundaryCasts
import callbacks.CompletionRunnable
import executors.TaggedExecutor
import images.ImageLoaders
import imaging.EnqueueTask
import imaging.ImageLoaderImpl
import java.util.concurrent.RejectedExecutionException
import kotlinx.coroutines.async
import org.chromium.support_lib_boundary.ProfileBoundaryInterface
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.WebStorageBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import profiles.ConverterHolder
import profiles.FeatureChecks
import profiles.ProfileStoreAccess
import requests.LoadRequestBuilder
import runnables.TaggedRunnable
import app.util.AppUtils
import warming.PaywallAssetWarmer
import webwarmup.CookieFlushCallback
import webwarmup.WebViewStartup
import webwarmup.WebViewWarmer

internal class PaywallAssetWarmerImpl : PaywallAssetWarmer {

    override fun clearWebViewData(context: Application) {
        // This check fails before any WebView profile classes are touched.
        if (!AppUtils.isFeatureEnabled("MULTI_PROFILE")) {
            Log.d(
                "[Purchases]",
                "Paywalls V2 web_view storage was not cleared: this System WebView has no isolated profile.",
            )
            return
        }
        try {
            val profileStore = ProfileStoreAccess.getInstance()
            val multiProfile = FeatureChecks.multiProfile
            // Each boundary call is preceded by its own support check. An unsupported feature
            // throws, and the catch below handles it if it is a RuntimeException.
            if (!multiProfile.isSupported()) {
                throw FeatureChecks.unsupported()
            }
            // The profile is looked up by name. A null result returns silently, without any log.
            val implementation = (profileStore.boundary as ProfileStoreBoundaryInterface)
                .getProfile("com.revenuecat.paywall")
            val profile = implementation?.let {
                TaggedAdapter(
                    BoundaryCasts.castTo(ProfileBoundaryInterface::class.java, it) as ProfileBoundaryInterface,
                    6,
                )
            } ?: return
            val profileBoundary = profile.target as ProfileBoundaryInterface
            // When supported, a single call deletes the browsing data and reports through
            // onComplete on the given executor. Otherwise, cookies and web storage are cleared
            // separately.
            if (AppUtils.isFeatureEnabled("DELETE_BROWSING_DATA")) {
                if (!multiProfile.isSupported()) {
                    throw FeatureChecks.unsupported()
                }
                val webStorage = profileBoundary.webStorage
                val onComplete = CompletionRunnable(5)
                val executor = TaggedExecutor(1)
                // This check covers the deletion feature itself, separately from the multi-profile
                // check.
                if (!FeatureChecks.deleteBrowsingData.isSupported()) {
                    throw FeatureChecks.unsupported()
                }
                (
                    BoundaryCasts.castTo(
                        WebStorageBoundaryInterface::class.java,
                        (ConverterHolder.shared.converter as WebkitToCompatConverterBoundaryInterface)
                            .convertWebStorage(webStorage),
                    ) as WebStorageBoundaryInterface
                    ).deleteBrowsingData(executor, onComplete)
            } else {
                if (!multiProfile.isSupported()) {
                    throw FeatureChecks.unsupported()
                }
                val cookieManager = profileBoundary.cookieManager
                // The callback is handed the cookie manager. deleteAllData below runs without
                // waiting for that callback.
                cookieManager.removeAllCookies(
                    CookieFlushCallback(cookieManager),
                )
                if (!multiProfile.isSupported()) {
                    throw FeatureChecks.unsupported()
                }
                profileBoundary.webStorage.deleteAllData()
                // This success message is logged only on the fallback branch.
                Log.d("[Purchases]", "Cleared the paywall web_view profile's cookies and web storage.")
            }
        } catch (e: RuntimeException) {
            Log.w("[Purchases]", "Paywalls V2 web_view storage could not be cleared. $e")
        }
    }

    override fun startWarmup(context: Application) {
        val warmupDispatcher = WebViewStartup.executor
        // compareAndSet lets only the first caller continue. Later calls return until the flag is
        // reset.
        if (!WebViewStartup.started.compareAndSet(false, true)) return
        val applicationContext = context.applicationContext
        try {
            warmupDispatcher.execute(TaggedRunnable(27, applicationContext, warmupDispatcher))
        } catch (e: RejectedExecutionException) {
            // Resetting the flag after the executor rejects the task allows a later call to try
            // again.
            WebViewStartup.started.set(false)
            Log.w("[Purchases]", "Paywalls V2 WebView startup could not be triggered: $e")
        }
    }

    override fun prefetchUris(context: Application, uris: List<Uri>) {
        // The loader is fetched once. The cast below throws if it is not an ImageLoaderImpl. Each
        // URI gets its own request, launched with async on the loader's scope, and the results are
        // never awaited.
        val cache = ImageLoaders.shared.loaderFor(context)
        uris.forEach { uri ->
            val builder = LoadRequestBuilder(context)
            builder.data = uri
            val request = builder.build()
            val loader = cache as ImageLoaderImpl
            loader.scope.async(block = EnqueueTask(loader, request, null, 0))
        }
    }

    override fun prewarmUrls(context: Application, urls: List<String>) {
        val warmer = WebViewWarmer.shared
        urls.forEach { rawUrl ->
            // Only https URLs with a host and no unresolved '{{' placeholders are warmed.
            val predictableUrl =
                if ("{{" in rawUrl) {
                    null
                } else {
                    Uri.parse(rawUrl)
                        .takeIf { it.scheme.equals("https", ignoreCase = true) && !it.host.isNullOrBlank() }
                        ?.let { rawUrl }
                }
            if (predictableUrl == null) {
                Log.d("[Purchases]", "Paywalls V2 web_view not prewarmed: URL must be https with no '{{' markers: '$rawUrl'")
                return@forEach
            }
            val applicationContext = context.applicationContext
            // Component callbacks are registered only while the warmer has no context, so later
            // calls do not register them again.
            if (warmer.context == null) {
                applicationContext.registerComponentCallbacks(warmer.componentCallbacks)
            }
            warmer.context = applicationContext
            val pending = warmer.pending
            // A URL that is already warmed, in flight or pending is not queued a second time.
            if (!warmer.warmed.contains(predictableUrl) &&
                !warmer.inFlight.containsKey(predictableUrl) &&
                !pending.contains(predictableUrl)
            ) {
                pending.addLast(predictableUrl)
            } else {
                Log.d("[Purchases]", "Paywalls V2 web_view already warmed or warming this URL; skipping.")
            }
            // Drain runs for every accepted URL, including those that were skipped as duplicates.
            warmer.drain()
        }
    }
}
