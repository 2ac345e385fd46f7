/*
 * Robolectric tests of the page warmer and the image prefetch. The first test sets up purchases
 * over the Dart message channel against example JSON. It then waits for four image requests and
 * checks that the warmer loads the charts page. Both tests check that a complete memory trim
 * empties the pages in flight and queues them again, while a UI-hidden trim keeps them.
 */
package com.apps4av.avaremp.beta

import android.content.ComponentCallbacks2
import channel.MethodCall
import images.ImageLoaders
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import webwarmup.WebViewWarmer

@RunWith(RobolectricTestRunner::class)
class WarmingTest {
    @Test
    fun afterConfigureTheCurrentPaywallsImagesArePrefetchedAndItsPageWarmed() {
        System.setProperty("purchases.backend", "example/paywalls.json")
        System.setProperty("purchases.catalogue", "example/stores.json")
        // The warmer and loader are shared singletons, so their collections are cleared to keep
        // entries from other tests out of the assertions.
        val warmer = WebViewWarmer.shared.apply { pending.clear(); inFlight.clear(); warmed.clear() }
        val loader = ImageLoaders.shared.loaderFor(RuntimeEnvironment.getApplication()).apply { executed.clear() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET)
        for (call in listOf(MethodCall("setupPurchases", mapOf("apiKey" to "goog_test", "store" to "PLAY_STORE")), MethodCall("getOfferings", null))) {
            activity.engine.messenger.fromDart("purchases_flutter", call) {}
        }
        ShadowLooper.idleMainLooper()
        val deadline = System.currentTimeMillis() + 20000
        // Polls every 20 ms for up to 20 seconds until four requests have executed; the assertion
        // below runs either way, so a shortfall shows as a set mismatch.
        while (loader.executed.size < 4 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(
            setOf("file:example/chart.png", "file:example/weather.png", "https://example.com/icons/lock.png", "https://example.com/icons/calendar_today.png"),
            loader.executed.map { it.first.toString() }.toSet(),
        )

        // Idles the main looper again so that posted work runs before the in-flight page is read.
        ShadowLooper.idleMainLooper()
        assertEquals("https://example.com/charts", shadowOf(warmer.inFlight.getValue("https://example.com/charts")).lastLoadedUrl)
        warmer.componentCallbacks.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
        assertEquals(emptySet<String>(), warmer.inFlight.keys)
        assertEquals(listOf("https://example.com/charts"), warmer.pending.toList())
    }

    @Test
    fun aMemoryTrimReleasesWarmUpsInFlightAndRequeuesThem() {
        // A fresh warmer given the application context, so no shared state carries over.
        val warmer = WebViewWarmer().apply { context = RuntimeEnvironment.getApplication() }
        warmer.pending.addLast("https://example.com/charts")
        warmer.pending.addLast("https://example.com/weather")
        warmer.drain()
        ShadowLooper.idleMainLooper()
        val webView = warmer.inFlight.getValue("https://example.com/charts")
        assertEquals("https://example.com/charts", shadowOf(webView).lastLoadedUrl)

        warmer.componentCallbacks.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        // Only charts is in flight: the drain started one page and weather still waits in pending.
        assertEquals(setOf("https://example.com/charts"), warmer.inFlight.keys)

        warmer.componentCallbacks.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
        assertEquals(emptySet<String>(), warmer.inFlight.keys)
        // The released page goes back ahead of weather, so the queue keeps its first order.
        assertEquals(listOf("https://example.com/charts", "https://example.com/weather"), warmer.pending.toList())
    }
}
