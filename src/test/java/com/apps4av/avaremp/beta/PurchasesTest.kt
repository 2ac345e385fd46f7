package com.apps4av.avaremp.beta

import app.uiconfig.UiConfigRepository
import app.uiconfig.UiConfigStatus
import channel.MethodCall
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import remoteconfig.PurchasesConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchasesTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // A device grants the manifest's normal permissions (INTERNET) at install; Robolectric does not.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET)
        System.setProperty("purchases.backend", "example/purchases.json")
        System.setProperty("purchases.catalogue", "example/stores.json")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun call(method: String, arguments: Map<String, Any?> = emptyMap()): List<*> {
        var answer: Any? = "no reply"
        activity.engine.messenger.fromDart("purchases_flutter", MethodCall(method, arguments)) { answer = it }
        // The back end's replies come from the main looper's queue.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        return answer as List<*>
    }

    private fun configure(store: String = "PLAY_STORE") =
        call("setupPurchases", mapOf("apiKey" to "goog_test", "appUserId" to "pilot-${System.nanoTime()}", "store" to store))

    @Test
    fun dartConfiguresListsOfferingsLogsInAndStaysUnpaid() {
        assertEquals(listOf(null), configure())
        val offerings = call("getOfferings")[0] as Map<*, *>
        assertEquals("default", (offerings["current"] as Map<*, *>)["identifier"])
        assertEquals(setOf("default", "lifetime"), (offerings["all"] as Map<*, *>).keys)
        val info = call("getCustomerInfo")[0] as Map<*, *>
        assertEquals(emptyMap<Any, Any>(), (info["entitlements"] as Map<*, *>)["active"])
        val id = "new-${System.nanoTime()}"
        assertEquals(true, (call("logIn", mapOf("appUserID" to id))[0] as Map<*, *>)["created"])
        assertEquals(false, (call("logIn", mapOf("appUserID" to id))[0] as Map<*, *>)["created"])
        assertEquals(listOf(mapOf("countryCode" to "US")), call("getStorefront"))
        // Unpaid: each virtual currency of the back end has a balance of nothing.
        assertEquals(mapOf("all" to mapOf("FLIGHT_HOURS" to mapOf("code" to "FLIGHT_HOURS", "balance" to 0))), call("getVirtualCurrencies")[0])
        // A redemption link the back end knows expired; any other is not valid.
        assertEquals(mapOf("result" to "EXPIRED", "obfuscatedEmail" to "p***@example.com"),
            call("redeemWebPurchase", mapOf("redemptionLink" to "avare://redeem_web_purchase?redemption_token=old-link"))[0])
        assertEquals(mapOf("result" to "INVALID_TOKEN"), call("redeemWebPurchase", mapOf("redemptionLink" to "avare://redeem_web_purchase?redemption_token=x"))[0])
        val restored = call("restorePurchases")[0] as Map<*, *>
        assertEquals(emptyList<Any>(), restored["activeSubscriptions"])
    }

    @Test
    fun logsReachDartAndPlacementsPickTheirOffering() {
        assertEquals(listOf(null), call("setLogHandler"))
        configure()
        fun messages() = activity.engine.messenger.sentToDart.map { it.second }.filterIsInstance<MethodCall>().map { (it.arguments as? Map<*, *>)?.get("message") }
        // Configure's config sync refreshes and loads the back end's ui_config topic.
        assertTrue("ui_config loaded: parts [app, localizations]" in messages())
        activity.engine.messenger.sentToDart.clear()
        call("getOfferings")
        val logs = activity.engine.messenger.sentToDart.map { it.second }.filterIsInstance<MethodCall>().filter { it.method == "onLogHandlerEvent" }
        val line = logs.first().arguments as Map<*, *>
        assertEquals("DEBUG", line["logLevel"])
        assertTrue((line["message"] as String).startsWith("API request started: GET /subscribers/"))
        // A placement shows its offering; one whose offering is gone shows none; an unlisted one the fallback.
        assertEquals("lifetime", (call("getCurrentOfferingForPlacement", mapOf("placementIdentifier" to "onboarding"))[0] as Map<*, *>)["identifier"])
        assertEquals(listOf(null), call("getCurrentOfferingForPlacement", mapOf("placementIdentifier" to "retired")))
        assertEquals("default", (call("getCurrentOfferingForPlacement", mapOf("placementIdentifier" to "settings"))[0] as Map<*, *>)["identifier"])
        // Another user logging in clears the outgoing user's paywall web view storage, which is logged.
        val other = "other-${System.nanoTime()}"
        call("logIn", mapOf("appUserID" to other))
        assertTrue("Clearing Paywalls V2 web_view storage for the outgoing user." in messages())
        // Attributes set for the user reach the back end, which keeps them by user.
        call("setEmail", mapOf("email" to "pilot@example.com"))
        call("setAttributes", mapOf("attributes" to mapOf("home_airport" to "KBOS")))
        assertTrue("[success] Subscriber attributes synced successfully for App User ID: $other" in messages())
        assertTrue("The back end keeps for $other: {\"\$email\":\"pilot@example.com\",\"home_airport\":\"KBOS\"}" in messages())
    }

    @Test
    fun uiConfigLoadsItsPartsFromTheBackEndAndIsEvicted() = runBlocking {
        val repository = UiConfigRepository(PurchasesConfig(remoteConfigEnabled = true))
        // A refresh fetches the ui_config topic and stores its config.
        repository.refreshPart(1)
        val config = repository.getUiConfig()!!
        assertEquals(setOf("app", "localizations"), config.parts.keys)
        // The config stays cached until its slot is evicted; then it is loaded again.
        assertSame(config, repository.getUiConfig())
        repository.evict(1)
        assertNotSame(config, repository.getUiConfig())
        // With remote config off there is no config, only a status.
        assertEquals(UiConfigStatus.Unembedded, UiConfigRepository(PurchasesConfig(remoteConfigEnabled = false)).loadUiConfig())
    }

    @Test
    fun errorsReachDartWithTheirCodeAndDetails() {
        // An empty API key fails the configuration check.
        val noKey = call("setupPurchases", mapOf("apiKey" to "", "store" to "PLAY_STORE"))
        assertEquals("ConfigurationError", (noKey[2] as Map<*, *>)["readableErrorCode"])
        configure()
        // A purchase the user cancels: the error says so.
        val cancelled = call("purchaseProduct", mapOf("productIdentifier" to "pro_annual"))
        assertEquals("1", cancelled[0])
        assertEquals(true, (cancelled[2] as Map<*, *>)["userCancelled"])
        // A product the store does not have.
        val missing = call("purchaseProduct", mapOf("productIdentifier" to "no_such_product"))
        assertEquals("ProductNotAvailableForPurchaseError", (missing[2] as Map<*, *>)["readableErrorCode"])
        assertEquals(false, (missing[2] as Map<*, *>)["userCancelled"])
        // An unknown method is not implemented.
        var answer: Any? = "no reply"
        activity.engine.messenger.fromDart("purchases_flutter", MethodCall("noSuchMethod", null)) { answer = it }
        assertEquals(null, answer)
    }
}
