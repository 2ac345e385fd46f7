package com.apps4av.avaremp.beta

import android.content.ComponentCallbacks2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import webwarmup.WebViewWarmer

@RunWith(RobolectricTestRunner::class)
class WarmingTest {
    @Test
    fun aMemoryTrimReleasesWarmUpsInFlightAndRequeuesThem() {
        val warmer = WebViewWarmer().apply { context = RuntimeEnvironment.getApplication() }
        warmer.pending.addLast("https://example.com/charts")
        warmer.pending.addLast("https://example.com/weather")
        warmer.drain()
        ShadowLooper.idleMainLooper()
        val webView = warmer.inFlight.getValue("https://example.com/charts")
        assertEquals("https://example.com/charts", shadowOf(webView).lastLoadedUrl)

        warmer.componentCallbacks.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        assertEquals(setOf("https://example.com/charts"), warmer.inFlight.keys)

        warmer.componentCallbacks.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
        assertEquals(emptySet<String>(), warmer.inFlight.keys)
        assertEquals(listOf("https://example.com/charts", "https://example.com/weather"), warmer.pending.toList())
    }
}
