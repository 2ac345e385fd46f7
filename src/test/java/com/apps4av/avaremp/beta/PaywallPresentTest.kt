/*
 * Drives the paywall UI as Dart would: each test sends a method on the purchases_ui_flutter
 * channel of the activity's engine, builds the PaywallActivity that the call started for a result,
 * and presses its buttons. configure gives every test a new app user, so entitlements start empty.
 * shown must follow present, since it takes the next activity started for a result. The reply to
 * Dart is read later through the lambda that present returns, because presentPaywall is answered
 * only once the paywall's result reaches MainActivity.
 */
package com.apps4av.avaremp.beta

import backend.Backend
import channel.MethodCall
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity
import com.revenuecat.purchases.ui.revenuecatui.customercenter.CustomerCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import purchases.Purchases

@RunWith(RobolectricTestRunner::class)
class PaywallPresentTest {
    private lateinit var activity: MainActivity

    @Before
    fun configure() {
        System.setProperty("purchases.backend", "example/paywalls.json")
        System.setProperty("purchases.catalogue", "example/stores.json")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET)
        // The nanoTime suffix gives each test its own user, so entitlements stored in Backend for
        // one test's user cannot carry into another test.
        activity.engine.messenger.fromDart("purchases_flutter", MethodCall("setupPurchases", mapOf("apiKey" to "goog_test", "appUserId" to "pilot-${System.nanoTime()}", "store" to "PLAY_STORE"))) {}
    }

    /** Sends [method] on the purchases UI channel; the answer, if one came. */
    private fun present(method: String, arguments: Map<String, Any?>): () -> Any? {
        var answer: Any? = null
        activity.engine.messenger.fromDart("purchases_ui_flutter", MethodCall(method, arguments)) { answer = it }
        // The back end's replies come from the main looper's queue.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // The lambda reads the local each time it is called, so a reply that comes after present
        // returns is still seen.
        return { answer }
    }

    /** The paywall activity that the last call started for a result, shown. */
    private fun shown(): Pair<Int, PaywallActivity> {
        // Consumes the next intent started for a result; if none was started, the !! throws
        // NullPointerException.
        val started = shadowOf(activity).nextStartedActivityForResult!!
        return started.requestCode to Robolectric.buildActivity(PaywallActivity::class.java, started.intent).setup().get()
    }

    @Test
    fun dartPresentsTheCurrentOfferingAndIsAnsweredWhenItCloses() {
        val answer = present("presentPaywall", mapOf("displayCloseButton" to true))
        val (code, paywall) = shown()
        assertTrue("Subscribe for $39.99/year" in paywall.composeView!!.tree.texts())
        assertNull(answer())
        paywall.composeView!!.press("Close")
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertTrue(paywall.isFinishing)
        // Robolectric does not deliver the paywall's result by itself, so the test passes it to
        // MainActivity with the request code from shown; only then does Dart get its answer.
        shadowOf(activity).callOnActivityResult(code, shadowOf(paywall).resultCode, null)
        assertEquals(listOf("CANCELLED"), answer())
    }

    @Test
    fun aWebCheckoutOpensItsUrlAndTheCustomerCenterButtonStartsItsActivity() {
        present("presentPaywall", mapOf("offeringIdentifier" to "web"))
        val screen = shown().second.composeView!!
        // With checkActivities on, an intent that no activity resolves throws, and the paywall
        // reports that with the toast checked below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        screen.press("Buy on the web")
        ShadowLooper.idleMainLooper()
        assertEquals("No browser found to open the link", ShadowToast.getTextOfLatestToast())
        screen.press("Customer Center")
        ShadowLooper.idleMainLooper()
        assertEquals(CustomerCenterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun presentIfNeededPresentsOnlyWhileTheEntitlementIsMissing() {
        present("presentPaywallIfNeeded", mapOf("requiredEntitlementIdentifier" to "pro", "offeringIdentifier" to "lifetime"))
        val legacy = shown().second.composeView!!
        assertEquals(listOf("Pro (lifetime)", "", "Pro (lifetime)", "$99.99", "Continue", "Restore purchases", "Terms and conditions", "Privacy policy"), legacy.tree.texts())
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        legacy.press("Privacy policy")
        assertEquals("No browser found to open the link", ShadowToast.getTextOfLatestToast())

        Backend.activeEntitlements[Purchases.appUserId] = mutableSetOf("pro")
        val answer = present("presentPaywallIfNeeded", mapOf("requiredEntitlementIdentifier" to "pro"))
        assertEquals(listOf("NOT_PRESENTED"), answer())
        // shown already consumed the paywall that the first call started, so null here means the
        // second call started none.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }
}
