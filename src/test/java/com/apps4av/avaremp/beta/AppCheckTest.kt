/*
 * These tests drive the App Check pigeon host API through the activity engine's messenger as Dart
 * would. Each call sends its arguments as a list on "<api>.<method>" and blocks for the reply
 * list. One test allows a debug token on AppCheckServer and checks token caching, the listener's
 * event channel, the encoded token result and limited-use tokens. The other checks that failures
 * come back as [code, message, details].
 */
package com.apps4av.avaremp.beta

import android.util.Base64
import appcheckserver.AppCheckServer
import channel.MethodCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppCheckTest {
    /**
     * Each method's channel is this prefix, a dot and the method name.
     */
    private val api = "dev.flutter.pigeon.firebase_app_check_platform_interface.FirebaseAppCheckHostApi"
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val messenger = activity.engine.messenger

    /**
     * The reply may arrive on another thread, so the latch waits up to 10 seconds and fails with
     * the channel's name if nothing comes.
     */
    private fun send(channel: String, message: Any?): Any? {
        val done = CountDownLatch(1)
        var answer: Any? = null
        messenger.fromDart(channel, message) { answer = it; done.countDown() }
        assertTrue("no reply on $channel", done.await(10, TimeUnit.SECONDS))
        return answer
    }

    /**
     * Arguments go positionally, as pigeon lists them. A reply is [value] on success or [code,
     * message, details] on error.
     */
    private fun call(method: String, vararg arguments: Any?) = send("$api.$method", arguments.toList()) as List<*>

    /**
     * activate takes the app name, the provider "debug", null, the debug token and null. A success
     * reply carries null as its only element.
     */
    private fun activateDebug(token: String?) =
        assertEquals(listOf(null), call("activate", "[DEFAULT]", "debug", null, token, null))

    @Test
    fun tokensFromTheBackEndReachDartAndItsListener() {
        AppCheckServer.allowDebugToken("allowed-debug-token")
        activateDebug("allowed-debug-token")
        val token = call("getToken", "[DEFAULT]", false)[0] as String
        assertEquals(3, token.split('.').size)
        // A second getToken with forceRefresh false returns the same token, so the first token is
        // reused.
        assertEquals(listOf(token), call("getToken", "[DEFAULT]", false))

        val channel = call("registerTokenListener", "[DEFAULT]")[0] as String
        assertEquals("plugins.flutter.io/firebase_app_check/token/[DEFAULT]", channel)
        // The listener is started on the event channel that registerTokenListener named. The
        // forced refresh below then has to yield a new token and send {token: refreshed} to Dart
        // on that channel.
        send(channel, MethodCall("listen", null))
        val refreshed = call("getToken", "[DEFAULT]", true)[0] as String
        assertNotEquals(token, refreshed)
        assertTrue(messenger.sentToDart.contains(channel to listOf(mapOf("token" to refreshed))))

        // AppCheckCodec encodes the token result as {"Value": [token, expireTimeMillis]}.
        val result = (call("getTokenResult", "[DEFAULT]", false)[0] as Map<*, *>)["Value"] as List<*>
        assertEquals(refreshed, result[0])
        // The expiry must be more than 55 minutes after now.
        assertTrue(result[1] as Long > System.currentTimeMillis() + 55 * 60 * 1000)
        val limited = call("getLimitedUseAppCheckToken", "[DEFAULT]")[0] as String
        assertNotEquals(refreshed, limited)
        // The token's second dot-separated part, Base64 URL-safe decoded, must carry the
        // "limited_use":true claim.
        assertTrue(String(Base64.decode(limited.split('.')[1], Base64.URL_SAFE)).contains("\"limited_use\":true"))
        assertEquals(listOf(null), call("setTokenAutoRefreshEnabled", "[DEFAULT]", false))
    }

    @Test
    fun errorsComeBackAsCodeAndMessage() {
        // Before activate there is no provider, so the call fails with code "unknown".
        assertEquals(listOf("unknown", "No AppCheckProvider installed.", null), call("getToken", "[DEFAULT]", false))
        // The server was never told to allow this token, so the exchange is refused with 403.
        activateDebug("never-allowed")
        assertEquals(listOf("unknown", "Error returned from API. code: 403 body: App attestation failed.", null), call("getToken", "[DEFAULT]", false))
        // The network client backs off after a refusal: an exchange asked for at once fails before any request.
        assertEquals(listOf("unknown", "Too many attempts.", null), call("getToken", "[DEFAULT]", true))
        // Activating an app name other than "[DEFAULT]" fails; only the code is checked.
        assertEquals("unknown", call("activate", "other", "debug", null, null, null)[0])
    }
}
