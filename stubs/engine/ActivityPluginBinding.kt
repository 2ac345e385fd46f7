// Stand-in for the Flutter embedding's ActivityPluginBinding: the activity a plug-in is bound to,
// and the plug-ins' listeners of the activity's results, which the host activity hands on.
package engine

import android.app.Activity
import android.content.Intent

class ActivityPluginBinding(val activity: Activity) {
    /** An activity result; true when the listener took it. */
    fun interface ActivityResultListener {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    }

    /** A permission request's answer; true when the listener took it. */
    fun interface PermissionsResultListener {
        fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean
    }

    private val resultListeners = ArrayList<ActivityResultListener>()
    private val permissionListeners = ArrayList<PermissionsResultListener>()

    fun addActivityResultListener(listener: ActivityResultListener) {
        resultListeners.add(listener)
    }

    fun removeActivityResultListener(listener: ActivityResultListener) {
        resultListeners.remove(listener)
    }

    fun addRequestPermissionsResultListener(listener: PermissionsResultListener) {
        permissionListeners.add(listener)
    }

    fun removeRequestPermissionsResultListener(listener: PermissionsResultListener) {
        permissionListeners.remove(listener)
    }

    /** Hands the result to the listeners until one takes it. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        resultListeners.toList().any { it.onActivityResult(requestCode, resultCode, data) }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean =
        permissionListeners.toList().any { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
}
