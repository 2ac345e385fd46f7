/*
 * Checks the store clients behind the purchases_flutter channel: Amazon and Play products,
 * storefronts, purchases and restores, Play's reconnects and in-app messages, and how the back end
 * answers repeated requests. Each test sets up purchases for one store through call, which idles
 * the main looper and expects a list reply; an error reply carries its details map at index 2.
 * Outages come from switching the catalogue property before setup. Paid purchases come from the
 * static purchaseOutcome hooks, which are reset to { null } in finally so that later tests stay
 * unpaid. Log lines are read from Dart's received calls once setLogHandler has run, or from
 * ShadowLog for the back end's statuses.
 */
package com.apps4av.avaremp.beta

import channel.MethodCall
import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.model.ProductType
import com.amazon.device.iap.model.Receipt
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import playbilling.PlayStoreClient
import purchases.Purchases
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class StoresTest {
    /**
     * Kept so a test can move the activity through stop and start itself.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // A device grants the manifest's normal permissions (INTERNET) at install; Robolectric does not.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET)
        System.setProperty("purchases.backend", "example/purchases.json")
        System.setProperty("purchases.catalogue", "example/stores.json")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
    }

    private fun call(method: String, arguments: Map<String, Any?> = emptyMap()): List<*> {
        // If no reply came, this string is still here and the cast to List throws
        // ClassCastException, failing the test.
        var answer: Any? = "no reply"
        activity.engine.messenger.fromDart("purchases_flutter", MethodCall(method, arguments)) { answer = it }
        // The back end's replies come from the main looper's queue.
        ShadowLooper.idleMainLooper()
        return answer as List<*>
    }

    /** The statuses the back end answered to the GETs of a path, as the client logged them. */
    private fun statuses(path: String) = ShadowLog.getLogsForTag("[Purchases] - DEBUG").map { it.msg }
        .filter { it.startsWith("API request completed with status: GET $path ") }.map { it.substringAfterLast(' ') }

    /**
     * Keeps each returned product's identifier, in the order answered.
     */
    private fun products(vararg ids: String) =
        (call("getProductInfo", mapOf("productIdentifiers" to ids.toList()))[0] as List<*>).map { (it as Map<*, *>)["identifier"] }

    /**
     * An error reply's third element is its details map, which holds readableErrorCode and
     * userCancelled.
     */
    private fun details(answer: List<*>) = answer[2] as Map<*, *>

    /** The SDK's log lines that reached Dart (after setLogHandler). */
    private fun logs() = activity.engine.messenger.sentToDart.map { it.second }.filterIsInstance<MethodCall>().map { (it.arguments as Map<*, *>)["message"] }

    @Test
    fun amazonGivesTheMarketplaceProductsBySkuAndAnUnpaidPurchase() {
        call("setupPurchases", mapOf("apiKey" to "amzn_test", "store" to "AMAZON"))
        assertEquals(listOf(mapOf("countryCode" to "US")), call("getStorefront"))
        // The unknown SKU is reported missing and left out.
        assertEquals(listOf("pro_monthly", "pro_lifetime"), products("pro_monthly", "pro_lifetime", "no_such_sku"))
        // Unpaid, the Amazon purchase fails as a store problem, not a cancellation; the Play
        // purchase below fails as a cancellation.
        val failed = call("purchaseProduct", mapOf("productIdentifier" to "pro_lifetime"))
        assertEquals("StoreProblemError", details(failed)["readableErrorCode"])
        assertEquals(false, details(failed)["userCancelled"])
        assertEquals(emptyMap<Any, Any>(), ((call("restorePurchases")[0] as Map<*, *>)["entitlements"] as Map<*, *>)["active"])
    }

    @Test
    fun playConnectsAgainAfterADisconnectAndAPurchaseIsCancelled() {
        call("setupPurchases", mapOf("apiKey" to "goog_test", "store" to "PLAY_STORE"))
        assertEquals(listOf("pro_annual"), products("pro_annual"))
        val client = Purchases.store as PlayStoreClient
        // Dropping the connection makes the next request connect again, which gives a connection
        // count of 2: one from setup and one from this request.
        client.client.endConnection()
        assertEquals(listOf("pro_lifetime"), products("pro_lifetime", "no_such_product"))
        assertEquals(2, client.connectionCount)
        val cancelled = call("purchaseProduct", mapOf("productIdentifier" to "pro_monthly"))
        assertEquals("PurchaseCancelledError", details(cancelled)["readableErrorCode"])
        assertEquals(true, details(cancelled)["userCancelled"])
        assertEquals(emptyList<Any>(), (call("restorePurchases")[0] as Map<*, *>)["allPurchasedProductIdentifiers"])
    }

    @Test
    fun amazonStorefrontFailingIsLoggedAndAnswersNone() {
        // In this catalogue Amazon's first user-data request fails.
        System.setProperty("purchases.catalogue", "example/outages.json")
        // The catalogue is switched after start built the activity but before setup. start sets
        // stores.json again before every test, so the switch stays in this test.
        call("setupPurchases", mapOf("apiKey" to "amzn_test", "store" to "AMAZON"))
        // Set after setup, so only log lines from the storefront request onward reach Dart.
        call("setLogHandler")
        // The failed request answers null and logs one line.
        assertEquals(listOf(null), call("getStorefront"))
        assertEquals(listOf("Error obtaining storefront in Amazon: PurchasesError(code=StoreProblemError, underlyingErrorMessage=Failed to get user data. Status: FAILED, message='There was a problem with the store.')"), logs())
        assertEquals(listOf(mapOf("countryCode" to "US")), call("getStorefront"))
    }

    @Test
    fun playSetUpUnavailableConnectsOnTheRetryAndTheWaitingRequestRuns() {
        // In this catalogue Play's first setup answers SERVICE_UNAVAILABLE.
        System.setProperty("purchases.catalogue", "example/outages.json")
        call("setupPurchases", mapOf("apiKey" to "goog_test", "store" to "PLAY_STORE"))
        call("setLogHandler")
        var answer: Any? = null
        // Sent without idling the looper, so no answer is in yet.
        activity.engine.messenger.fromDart("purchases_flutter", MethodCall("getStorefront", emptyMap<String, Any?>())) { answer = it }
        assertEquals(null, answer)
        // The retry comes a second later, on the main thread.
        for (tick in 0 until 1000) if (answer == null) { Thread.sleep(10); ShadowLooper.idleMainLooper() }
        // The loop above idles up to 1000 times with 10 ms sleeps and stops once answered; if no
        // answer comes, this assertion fails after about ten seconds.
        assertEquals(listOf(mapOf("countryCode" to "US")), answer)
        // The storefront request waited through the failed setup and the retry, and ran once setup
        // finished.
        assertEquals(listOf(
            "[google][warning] Billing Service Setup finished with error code: DebugMessage: Service unavailable. ErrorCode: 2.; retrying.",
            "[warning] Retrying the billing client connection in 1000 ms.",
            "[debug] Billing Service Setup finished.",
        ), logs())
    }

    @Test
    fun playShowsInAppMessagesToAnActivityThatStartsButNotToOneFinishing() {
        call("setupPurchases", mapOf("apiKey" to "goog_test", "store" to "PLAY_STORE", "shouldShowInAppMessagesAutomatically" to true))
        call("setLogHandler")
        // Pausing, stopping and starting again gives the activity an onStart after setup, where
        // Play's in-app messages are checked.
        controller.pause().stop().start()
        val connected = "[debug] Billing Service Setup finished."
        assertEquals(listOf(connected, "Google Play in-app message result: No in-app messages."), logs())
        controller.stop()
        activity.finish()
        controller.start()
        // sentToDart is never cleared, so the earlier lines repeat; the second start only adds the
        // skip for the finishing activity.
        assertEquals(listOf(connected, "Google Play in-app message result: No in-app messages.", "Activity is finishing, not showing Google Play in-app message."), logs())
    }

    @Test
    fun aPaidStoreAnswersTheTransaction() {
        // Only here and in the next test, among the tests, is a store set to paid.
        PurchasingService.purchaseOutcome = { Receipt("receipt-1", it, ProductType.ENTITLED, Date(0), false) }
        // finally resets both hooks even when an assertion fails, so later tests keep unpaid
        // stores.
        try {
            call("setupPurchases", mapOf("apiKey" to "amzn_test", "store" to "AMAZON"))
            val bought = call("purchaseProduct", mapOf("productIdentifier" to "pro_lifetime"))[0] as Map<*, *>
            assertEquals("pro_lifetime", bought["productIdentifier"])
            assertEquals("receipt-1", (bought["transaction"] as Map<*, *>)["transactionIdentifier"])
            // The store now lists the receipt; a restore takes it through the receipts' SKUs to its transaction.
            assertEquals(emptyList<Any>(), (call("restorePurchases")[0] as Map<*, *>)["activeSubscriptions"])
            // Play's paid purchase is typed among its subscriptions and answered once all are (DispatchLambda 6 and 7).
            BillingClient.purchaseOutcome = { Purchase(listOf(it.id), "token-1", 0, "order-1") }
            // Setting up again in the same test switches the client to Play.
            call("setupPurchases", mapOf("apiKey" to "goog_test", "store" to "PLAY_STORE"))
            assertEquals("token-1", ((call("purchaseProduct", mapOf("productIdentifier" to "pro_monthly"))[0] as Map<*, *>)["transaction"] as Map<*, *>)["transactionIdentifier"])
        } finally {
            PurchasingService.purchaseOutcome = { null }
            BillingClient.purchaseOutcome = { null }
        }
    }

    @Test
    fun identicalReceiptsAtOnceReachTheBackEndOnceAndOfferingsComeBackFromTheirETag() {
        PurchasingService.purchaseOutcome = { Receipt("receipt-2", it, ProductType.SUBSCRIPTION, Date(0), false) }
        try {
            call("setupPurchases", mapOf("apiKey" to "amzn_test", "store" to "AMAZON"))
            // Two subscription purchases at once wait for the back end's data of the same receipt.
            val answers = ArrayList<Any?>()
            // Both purchases are sent before the looper runs, so they overlap.
            repeat(2) { activity.engine.messenger.fromDart("purchases_flutter", MethodCall("purchaseProduct", mapOf("productIdentifier" to "pro_monthly"))) { answers.add(it) } }
            // Replies come only from the main looper's queue, so none has arrived yet.
            assertEquals(0, answers.size)
            ShadowLooper.idleMainLooper()
            assertEquals(listOf("receipt-2", "receipt-2"), answers.map { (((it as List<*>)[0] as Map<*, *>)["transaction"] as Map<*, *>)["transactionIdentifier"] })
            // statuses keeps the last word of each logged GET for exactly this path followed by a
            // space, so one 200 means only one request to this path completed.
            assertEquals(listOf("200"), statuses("/receipts/amazon/amazon-user/receipt-2"))
        } finally {
            PurchasingService.purchaseOutcome = { null }
        }
        // The second fetch sends the first reply's ETag; the back end answers 304 and the stored reply is used.
        val offerings = call("getOfferings")
        // The 304 reply gives the same offerings as the first fetch.
        assertEquals(offerings, call("getOfferings"))
        assertEquals(listOf("200", "304"), statuses("/subscribers/${android.net.Uri.encode(Purchases.appUserId)}/offerings"))
    }
}
