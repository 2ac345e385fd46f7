// Stand-in for the Flutter embedding's FlutterActivity: the Activity that hosts the Flutter screen.
// The results it gets go to the plug-ins bound to it, and its back gestures to Dart on the
// engine's back gesture channel. A new intent's deep link is pushed to Dart as a route, and a low
// memory warning goes to Dart on the system channel.
package hostapp

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.window.BackEvent
import android.window.OnBackAnimationCallback
import android.window.OnBackInvokedDispatcher
import engine.ActivityPluginBinding
import engine.EngineChannels

open class HostActivity : Activity() {
    /** The engine's binding of its plug-ins to this activity, while they are bound. */
    var binding: ActivityPluginBinding? = null

    /** The engine's own channels, while the engine is attached. */
    var engineChannels: EngineChannels? = null

    private val backCallback by lazy {
        object : OnBackAnimationCallback {
            override fun onBackStarted(event: BackEvent) = send("startBackGesture", event)

            override fun onBackProgressed(event: BackEvent) = send("updateBackGestureProgress", event)

            override fun onBackInvoked() = send("commitBackGesture", null)

            override fun onBackCancelled() = send("cancelBackGesture", null)
        }
    }

    private fun send(method: String, event: BackEvent?) {
        engineChannels?.backGesture(method, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= 34) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val link = intent.data ?: return
        val route = link.path.orEmpty() + (link.query?.let { "?$it" } ?: "") + (link.fragment?.let { "#$it" } ?: "")
        if (route.isNotEmpty()) engineChannels?.pushRoute(route)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (level >= TRIM_MEMORY_RUNNING_LOW) engineChannels?.memoryPressure()
    }

    @Deprecated("Deprecated in Android")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        binding?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        binding?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
