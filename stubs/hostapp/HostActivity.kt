// Stand-in for the Flutter embedding's FlutterActivity: the Activity that hosts the Flutter screen.
// The results it gets go to the plug-ins bound to it.
package hostapp

import android.app.Activity
import android.content.Intent
import engine.ActivityPluginBinding

open class HostActivity : Activity() {
    /** The engine's binding of its plug-ins to this activity, while they are bound. */
    var binding: ActivityPluginBinding? = null

    @Deprecated("Deprecated in Android")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        binding?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        binding?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
