/*
 * Checks the wakelock plugin's pigeon channels through the engine's messenger, along with the
 * window's keep-screen-on flag. send does not idle the looper, so replies must come synchronously;
 * if none comes, it returns the string "no reply". Without an activity, both methods answer with
 * errors.
 */
package com.apps4av.avaremp.beta

import android.view.WindowManager
import engine.FlutterEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WakelockTest {
    private val api = "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi"

    private fun send(engine: FlutterEngine, method: String, message: Any?): Any? {
        var answer: Any? = "no reply"
        engine.messenger.fromDart("$api.$method", message) { answer = it }
        return answer
    }

    @Test
    fun toggleKeepsTheScreenOnAndLetsItGo() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Masks the window flags to the keep-screen-on bit, so 0 means off.
        val flags = { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON }

        // Arguments and replies are lists, and a successful toggle answers with a one-element list
        // holding null.
        assertEquals(listOf(null), send(activity.engine, "toggle", listOf(mapOf("ToggleMessage" to listOf(true)))))
        assertEquals(listOf(mapOf("KeepScreenOnResult" to listOf(true))), send(activity.engine, "isEnabled", null))
        assertTrue(flags() != 0)

        send(activity.engine, "toggle", listOf(mapOf("ToggleMessage" to listOf(false))))
        assertEquals(listOf(mapOf("KeepScreenOnResult" to listOf(false))), send(activity.engine, "isEnabled", null))
        assertEquals(0, flags())
    }

    @Test
    fun withNoActivityTheReplyIsAnError() {
        val engine = FlutterEngine(RuntimeEnvironment.getApplication())
        // Plugins are registered on a bare engine that no activity is attached to.
        GeneratedPluginRegistrant.registerWith(engine)

        val reply = send(engine, "isEnabled", null) as List<*>
        // An error reply has three elements, with the error's name first.
        assertEquals(3, reply.size)
        assertEquals("NullPointerException", reply[0])
        val toggle = send(engine, "toggle", listOf(mapOf("ToggleMessage" to listOf(true)))) as List<*>
        assertEquals("NoActivityException", toggle[0])
    }
}
