/*
 * Registers itself as the wakelock host API when the engine attaches and unregisters on detach.
 * toggle works only between onAttachedToActivity and onDetachedFromActivity, and it sets or clears
 * the bound activity window's keep-screen-on flag.
 */
package wakelock

import android.view.WindowManager
import engine.ActivityPluginBinding
import engine.FlutterEngine
import engine.FlutterPlugin
import unnamed.Defaults
import unnamed.ToggleMessage
import unnamed.WakelockPlusApiSetup

/** The wakelock plug-in: keeps the bound activity's screen on while Dart asks for it. */
class WakelockHandler : FlutterPlugin, Defaults {
    var binding: ActivityPluginBinding? = null

    override fun onAttachedToEngine(engine: FlutterEngine) {
        WakelockPlusApiSetup.setUp(engine.messenger, this)
    }

    override fun onDetachedFromEngine(engine: FlutterEngine) {
        WakelockPlusApiSetup.setUp(engine.messenger, null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        this.binding = binding
    }

    override fun onDetachedFromActivity() {
        binding = null
    }

    override fun toggle(msg: ToggleMessage) {
        // With no bound activity this throws NoActivityException before any window is touched.
        val window = (binding ?: throw NoActivityException()).activity.window
        // enable must be non-null, because the !! throws on null.
        if (msg.enable!!) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
